/*
 * Renders a scrollable preview gallery of sportsbook tag chips, once under the dark theme and once
 * under the light one. TagsPreview stacks two TagsShowcase calls in a vertically scrolling column,
 * dark first. Each showcase wraps its content in GamingTheme, then lists single tags, one tag on a
 * contrasting backdrop, and two TagRow examples.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.previews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.grey100
import com.jalvolia.xit.gaming.core.theme.grey600
import com.jalvolia.xit.gaming.core.theme.purple400
import com.jalvolia.xit.gaming.core.theme.purple700
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tag
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModel
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagRow
import com.jalvolia.xit.gaming.sportsbook.ui.common.ThemedColor
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextOrEmpty

@Composable
fun TagsPreview(modifier: Modifier = Modifier) {
    // rememberScrollState keeps the scroll offset across recompositions of this preview.
    val scrollState = rememberScrollState()
    // The caller's modifier goes to each showcase, while this scrolling column always starts from
    // a fresh Modifier.
    Column(modifier = Modifier.verticalScroll(scrollState)) {
        TagsShowcase(modifier = modifier, isLight = false)
        TagsShowcase(modifier = modifier, isLight = true)
    }
}

@Composable
fun TagsShowcase(modifier: Modifier = Modifier, isLight: Boolean = dkColors.isLight) {
    val themeName = if (isLight) "Light Theme" else "Dark Theme"
    // darkTheme is the inverse of isLight, so isLight = true gives a light GamingTheme and isLight
    // = false a dark one.
    GamingTheme(darkTheme = !isLight) {
        Column(
            modifier = modifier
                .background(dkColors.background)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = themeName.uppercase(),
                color = dkColors.text.default,
                style = graphicalTypography.header3,
            )
            Tag(TagModels.sgpX)
            Tag(TagModels.live)
            Tag(TagModels.watch)
            Tag(TagModels.special)
            // Unlike the predefined TagModels above, this model is built inline from two palette
            // colours wrapped in ThemedColor.
            Tag(tagModel = TagModel("Custom", ThemedColor(purple700, purple400)))

            // The backdrop contrasts with the page: grey600 under the light theme, grey100 under
            // the dark one. The tag is drawn in the light theme's colours on either box.
            Box(modifier = modifier.background(if (isLight) grey600 else grey100).padding(4.dp)) {
                Tag(TagModels.sgp, isLight = true)
            }

            // As a Column child, the spacer still gets the 4.dp spacedBy gap on each side.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Tag Rows".uppercase(),
                color = dkColors.text.default,
                style = graphicalTypography.body1,
            )

            // TagRow takes its tag models as a Set, so a repeated model would appear only once.
            // Both rows here include sgp.
            TagRow(tagModels = setOf(TagModels.live, TagModels.sgp), text = listOf("Event info".toUiTextOrEmpty()))
            TagRow(tagModels = setOf(TagModels.sgp, TagModels.watch), text = listOf("Event info".toUiTextOrEmpty()))
        }
    }
}
