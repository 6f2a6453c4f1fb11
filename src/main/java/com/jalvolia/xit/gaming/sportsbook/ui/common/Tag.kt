/*
 * Renders bordered text tags and a row that combines those tags with optional status text, an
 * inning arrow, an on-base indicator and trailing custom content. Tag picks one color from its
 * model and uses it for both the border and the text, and it upper-cases the label. TagRow lays
 * its children out left to right in a fixed order with 8dp gaps. It gives all leftover width to
 * the trailing content box.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.sportsbook.model.InningStatus
import com.jalvolia.xit.gaming.sportsbook.ui.previews.TagsShowcase
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.InningArrow
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.OnBaseIndicator
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.UiText.Companion.asString

@Composable
fun Tag(
    tagModel: TagModel,
    modifier: Modifier = Modifier,
    isLight: Boolean = dkColors.isLight
) {
    // Passes the inverse of isLight as darkTheme, so isLight = true asks for the non-dark theme
    // for everything drawn inside.
    GamingTheme(darkTheme = !isLight) {
        // Precedence: getColor wins whenever it is set, even if customColor is also present.
        // Otherwise customColor supplies its light or dark variant according to isLight. If
        // neither is set, the theme's default text color is used.
        val color = tagModel.getColor?.invoke(dkColors.text)
            ?: tagModel.customColor?.let { if (isLight) it.lightColor else it.darkColor }
            ?: dkColors.text.default
        // Only horizontal padding is applied, so the tag's height comes from the text style alone.
        val padding = 4.5.dp
        Box(
            modifier = modifier
                .border(1.dp, color, RoundedCornerShape(2.dp))
                .padding(start = padding, end = padding)
        ) {
            // The text is limited to a single line with visible overflow, so an over-long label
            // draws past the border rather than being clipped or ellipsized.
            Text(
                text = tagModel.text.transformText(),
                color = color,
                modifier = Modifier.align(Alignment.Center),
                overflow = TextOverflow.Visible,
                maxLines = 1,
                style = graphicalTypography.tag
            )
        }
    }
}

@Composable
fun TagRow(
    tagModels: Set<TagModel>,
    modifier: Modifier = Modifier,
    text: List<UiText>? = null,
    inningStatus: InningStatus? = null,
    onBaseStatus: Int? = null,
    isLight: Boolean = dkColors.isLight,
    content: @Composable () -> Unit = {}
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Tags appear in the Set's iteration order, and models that compare equal have already
        // collapsed into one.
        tagModels.forEach { tag ->
            Tag(tagModel = tag, isLight = isLight)
        }
        // The inning arrow is nested inside this block, so an inningStatus without text draws
        // nothing.
        text?.let {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(start = 2.dp)
            ) {
                inningStatus?.let { status ->
                    InningArrow(
                        inningStatus = status,
                        modifier = Modifier.width(10.dp)
                    )
                }
                Text(
                    text = it.asString(),
                    style = regularTypography.body4,
                    color = dkColors.text.label
                )
            }
        }
        // The indicator shows whenever onBaseStatus is non-null, including 0.
        onBaseStatus?.apply {
            OnBaseIndicator(onBaseStatus = this, modifier = Modifier.height(12.dp))
        }
        // weight(1f) gives this box all remaining row width, which pushes the content to the far
        // end. The -2dp offset raises it slightly.
        Box(
            contentAlignment = Alignment.TopEnd,
            modifier = Modifier
                .weight(1f)
                .offset(y = (-2).dp)
        ) {
            content()
        }
    }
}

// Upper-cases the tag text but keeps the lowercase "x" in "SGPx"
private fun String.transformText() = uppercase().replace("SGPX", "SGPx")

@Preview
@Composable
fun TagsPreview() {
    TagsShowcase()
}
