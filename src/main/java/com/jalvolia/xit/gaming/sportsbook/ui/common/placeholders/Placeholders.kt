package com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder

/**
 * A shimmering skeleton in the size the [modifier] gives it, drawn in [shape] while content loads;
 * it stays still when [animate] is false.
 */
@Composable
fun BoxPlaceholder(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(4.dp),
    animate: Boolean = true,
) {
    Box(modifier = modifier.skeleton(shape, animate))
}

/**
 * A shimmering skeleton of a line of text; [text] only gives the bar a measured width when the
 * [modifier] sets none; it stays still when [animate] is false.
 */
@Composable
fun TextPlaceholder(
    modifier: Modifier = Modifier,
    text: String = "",
    animate: Boolean = true,
) {
    Text(text = text, modifier = modifier.skeleton(RoundedCornerShape(4.dp), animate))
}

@Composable
private fun Modifier.skeleton(shape: Shape, animate: Boolean): Modifier = placeholder(
    visible = true,
    color = dkColors.objects.skeleton1,
    shape = shape,
    highlight = PlaceholderHighlight.horizontalShimmer(highlightColor = dkColors.objects.skeleton2).takeIf { animate },
)
