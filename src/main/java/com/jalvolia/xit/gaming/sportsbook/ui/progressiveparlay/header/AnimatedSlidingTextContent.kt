/*
 * Renders a single line of caption text for an animated slot, using caption typography with size,
 * bold weight and letter spacing overridden, the default text color and a small start padding.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.theme.text_size_10

@Composable
internal fun AnimatedVisibilityScope.AnimatedSlidingTextContent(
    text: String
) {
    // merge keeps the caption's other attributes and replaces only the three set here, because
    // values specified in the argument win.
    val style = sairaTypography.caption.merge(
        TextStyle(
            fontSize = text_size_10,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.4.sp
        )
    )

    Text(
        text = text,
        color = dkColors.text.default,
        style = style,
        maxLines = 1,
        modifier = Modifier.padding(start = spacingDimensions.xx_small)
    )
}
