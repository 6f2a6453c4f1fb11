/*
 * Looks up a league id and a sport id through IconMap.fromLeagueIds and draws the SportIcon it
 * returns. A LeagueImageRes becomes a drawable image, and a SportIconGlyph becomes a text glyph
 * sized to fit its box. Any other result draws nothing. The preview stacks three 40dp icons with
 * different id inputs.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.iconStyle
import com.jalvolia.xit.gaming.core.theme.scaledSp
import com.jalvolia.xit.gaming.sportsbook.model.IconMap
import com.jalvolia.xit.gaming.sportsbook.model.SportIcon

/**
 * Both ids default to empty strings. The caller's modifier sets the bounds for both the image and
 * the glyph box.
 */
@Composable
fun LeagueOrSportIcon(
    modifier: Modifier = Modifier,
    sportId: String = "",
    leagueId: String = ""
) {
    // The league id is passed before the sport id, and the returned variant alone picks the
    // branch. A null contentDescription marks the image as decorative for accessibility services.
    when (val icon = IconMap.fromLeagueIds(leagueId, sportId)) {
        is SportIcon.LeagueImageRes -> Image(
            painter = painterResource(id = icon.iconRes),
            contentDescription = null,
            modifier = modifier
        )

        is SportIcon.SportIconGlyph -> {
            // BoxWithConstraints exposes the bounds that set the glyph size. For example,
            // Modifier.size(40.dp) gives min(40, 40) = 40, so the glyph is drawn at scaledSp(40).
            BoxWithConstraints(modifier = modifier) {
                // Glyph size follows the smaller side of the available box
                val fontSize = min(maxHeight, maxWidth).value.toInt()
                // The glyph takes the theme's default text colour and iconStyle, with its pixel
                // size turned into sp through scaledSp.
                Text(
                    text = icon.glyph,
                    color = dkColors.text.default,
                    fontSize = scaledSp(fontSize),
                    style = iconStyle
                )
            }
        }

        else -> {
            // No icon to paint
        }
    }
}

@Composable
fun LeagueLogoOrSportIconPreview(
    isLight: Boolean = dkColors.isLight
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Covers the input where both ids are empty.
        LeagueOrSportIcon(
            modifier = Modifier.size(40.dp),
            sportId = ""
        )
        LeagueOrSportIcon(
            modifier = Modifier.size(40.dp),
            sportId = "3"
        )
        // Covers the input where both a sport id and a league id are set.
        LeagueOrSportIcon(
            modifier = Modifier.size(40.dp),
            sportId = "3",
            leagueId = "88808"
        )
    }
}
