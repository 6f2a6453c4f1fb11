package com.jalvolia.xit.gaming.sportsbook.ui.markets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.min
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.iconStyle
import com.jalvolia.xit.gaming.core.theme.scaledSp
import com.jalvolia.xit.gaming.sportsbook.model.SportIcon

/**
 * A league's logo or its sport's glyph, as [SportIcon] gives it; in a file of its own so that the
 * screens that show league icons without markets (favourites, navigation items) can use it.
 */
@Composable
fun LeagueLogoOrSportIcon(
    icon: SportIcon,
    modifier: Modifier = Modifier
) {
    // Icon types other than these two render nothing and take no space from the modifier.
    when (icon) {
        is SportIcon.LeagueImageRes -> {
            Image(
                modifier = modifier,
                painter = painterResource(icon.iconRes),
                contentDescription = null,
            )
        }

        is SportIcon.SportIconGlyph -> {
            BoxWithConstraints(modifier = modifier) {
                // The glyph's font size is the smaller side of the box, cut down to a whole
                // number. A 20dp square gives scaledSp(20), and 20.7dp would also give 20.
                val fontSize = min(maxHeight, maxWidth).value.toInt()
                Text(
                    text = icon.glyph,
                    style = iconStyle,
                    fontSize = scaledSp(fontSize),
                    color = dkColors.text.default,
                )
            }
        }

        else -> {
        }
    }
}
