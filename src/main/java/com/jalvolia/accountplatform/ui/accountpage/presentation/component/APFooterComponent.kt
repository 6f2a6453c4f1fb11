/*
 * Renders a one-line footer label over the account page background, with two previews that show it
 * inside the gaming theme using different text colors.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.interTypography
import com.jalvolia.xit.gaming.core.theme.GamingTheme

@Composable
internal fun APFooterComponent(
    componentTitle: String,
    componentColor: Color,
    componentData: String
) {
    Box(
        modifier = Modifier
            .background(dkColors.objects.apBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        // Title and data are joined with a single space, so any colon or extra spacing must be
        // part of the strings the caller passes.
        Text(
            text = "$componentTitle $componentData",
            color = componentColor,
            style = interTypography.tag,
        )
    }
}

@Preview
@Composable
private fun VersionComponentPreview() {
    GamingTheme {
        APFooterComponent(
            componentTitle = "Version",
            componentData = "1.3.5649",
            componentColor = dkColors.objects.apFooterData
        )
    }
}

@Preview
@Composable
private fun LocationComponentPreview() {
    GamingTheme {
        // The title's leading space and the colon that opens the data render as " location : …",
        // which shows that the component adds only the one separating space.
        APFooterComponent(
            componentTitle = " location",
            componentData = ": 40.7128° N, 74.0060° W",
            componentColor = dkColors.interactive.onContentDays,
        )
    }
}
