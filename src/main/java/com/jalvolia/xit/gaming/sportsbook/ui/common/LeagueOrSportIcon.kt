/*
 * Renders a league or sport icon in Compose. It asks LeagueIconMap for a LeagueIcon built from the
 * league and sport ids. A resource icon is drawn as an Image, and a glyph icon is drawn as Text
 * sized to fit its box. The caller's modifier goes to whichever element is drawn. A preview stacks
 * three 40.dp icons with different ids so their results can be compared.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.iconStyle
import com.jalvolia.xit.gaming.core.theme.scaledSp
import com.jalvolia.xit.gaming.sportsbook.model.LeagueIcon
import com.jalvolia.xit.gaming.sportsbook.model.LeagueIconMap

@Composable
fun LeagueOrSportIcon(
    modifier: Modifier = Modifier,
    sportId: String = "",
    leagueId: String = ""
) {
    // Both ids default to empty strings, so callers can pass only one of them. The lookup may
    // return null, which is why the when has three branches.
    when (val icon = LeagueIconMap.fromLeagueIds(leagueId, sportId)) {
        is LeagueIcon.LeagueIconRes -> Image(
            modifier = modifier,
            painter = painterResource(icon.iconRes),
            contentDescription = null
        )

        is LeagueIcon.LeagueIconGlyph -> BoxWithConstraints(modifier = modifier) {
            // The font size follows the smaller side of the incoming constraints. For example, a
            // 40.dp by 30.dp box gives 30, which is passed to scaledSp.
            val bgSize = minOf(maxHeight, maxWidth).value.toInt()
            Text(
                text = icon.glyph,
                color = dkColors.text.default,
                style = iconStyle,
                fontSize = scaledSp(bgSize)
            )
        }

        // Nothing is emitted here, so the modifier, including any size, is never applied and the
        // icon takes up no space.
        null -> {}
    }
}

// =========================================
//  TESTING
// =========================================

@Preview
@Composable
fun LeagueLogoOrSportIconPreview(
    isLight: Boolean = dkColors.isLight
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both ids are empty, which shows what the lookup gives when it has no ids.
        LeagueOrSportIcon(
            modifier = Modifier
                .size(40.dp),
            sportId = ""
        )

        LeagueOrSportIcon(
            modifier = Modifier
                .size(40.dp),
            sportId = "3"
        )

        // This uses the same sport as above with a league id added, so the league-level result can
        // be compared with the sport-only one.
        LeagueOrSportIcon(
            modifier = Modifier
                .size(40.dp),
            sportId = "3",
            leagueId = "88808"
        )
    }
}
