/*
 * Wraps Material 3 Text in two composables that apply fixed typography for progressive parlay
 * screens, plus a themed preview. TextBodyLarge uppercases its text and renders it in a bold
 * version of the Saira body style. TextCaption leaves its text unchanged and uses the regular
 * caption style. Both default to one line with ellipsis, start alignment and the default text
 * color, so callers pass only what differs.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProThemedPreview

@Composable
internal fun TextBodyLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = dkColors.text.default,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
    textOverflow: TextOverflow = TextOverflow.Ellipsis,
) {
    // merge keeps every other body1 attribute and replaces only the weight with Bold.
    val style = sairaTypography.body1.merge(
        TextStyle(
            fontWeight = FontWeight.Bold,
        ),
    )
    Text(
        text = text.uppercase(),
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = textOverflow,
        maxLines = maxLines,
        style = style,
    )
}

@Composable
internal fun TextCaption(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = dkColors.text.default,
    textDecoration: TextDecoration = TextDecoration.None,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
) {
    // The caption style is used as-is, with no weight override.
    val style = regularTypography.caption
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
    )
}

@Pixel7ProThemedPreview
@Composable
private fun ProgressiveParlayTextPreview() {
    GamingTheme {
    }
}
