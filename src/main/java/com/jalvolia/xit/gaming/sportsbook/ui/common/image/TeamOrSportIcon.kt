/*
 * Shows a small icon for a team or sport. When a logo URL is present it loads that logo remotely;
 * otherwise it draws a font glyph looked up by sport id. iconSize sets the logo's box size, but in
 * the glyph branch it only sets the text size.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.image

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.iconStyle
import com.jalvolia.xit.gaming.core.theme.scaledSp
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.sportsbook.model.IconMap

@Composable
fun TeamOrSportIcon(
    modifier: Modifier = Modifier,
    teamLogoUrl: String? = null,
    sportId: String = "",
    iconSize: Dp = 14.dp,
) {
    // Both a null and an empty URL fall through to the sport glyph.
    if (!teamLogoUrl.isNullOrEmpty()) {
        // ContentScale.Inside scales the logo down to fit the box but never enlarges it, and the
        // null description marks it as decorative.
        RemoteImage(
            model = teamLogoUrl,
            contentDescription = null,
            modifier = modifier.size(iconSize),
            scale = ContentScale.Inside,
        )
    } else {
        val sportIcon = IconMap.getSportIdGlyph(sportId)
        // The box gets only the caller's modifier, so iconSize does not size it here.
        BoxWithConstraints(modifier = modifier) {
            // For example, 14.dp gives a font size of 12 and 20.5.dp gives 18.
            Text(
                modifier = Modifier.offset(x = 1.dp),
                text = "${sportIcon.glyph}",
                color = dkColors.text.default,
                style = iconStyle,
                // Glyph font size is the icon size truncated to whole units, minus 2
                fontSize = scaledSp(iconSize.value.toInt() - 2),
            )
        }
    }
}
