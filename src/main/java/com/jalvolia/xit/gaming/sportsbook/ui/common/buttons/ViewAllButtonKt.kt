/*
 * Draws a compact flat button in the theme's secondary colors with a one-line label that is
 * upper-cased and ellipsized when it does not fit. The caller supplies the click handler and may
 * set the label, padding and modifier; a null label falls back to the view_all_label string
 * resource.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.scaledSp
import com.jalvolia.xit.gaming.sportsbook.R

@Composable
fun ViewAllButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit,
) {
    // The height is appended after the caller's modifier chain, so the button is always 26.dp
    // tall. The zero default padding leaves the label the full width.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(26.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = dkColors.objects.buttonSecondary,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
        ),
        contentPadding = contentPadding,
    ) {
        // The font size overrides body1's own size: body1's size is truncated to a whole number
        // before scaledSp, so 14.5 becomes 14. Upper-casing applies to the fallback label too.
        Text(
            text = (text ?: stringResource(R.string.view_all_label)).uppercase(),
            color = dkColors.text.buttonSecondary,
            style = graphicalTypography.body1,
            fontSize = scaledSp(graphicalTypography.body1.fontSize.value.toInt()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
