package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.interTypography

/**
 * Composable function for the heading of every section
 * @param sectionHeading The heading of the section
 * @param headingColor The color of the heading.
 */
@Composable
fun SectionHeading(
    sectionHeading: String,
    headingColor: Color,
) {
    // UI tests can find the heading by the "SectionHeading" tag, so renaming the tag breaks those
    // lookups.
    Text(
        text = sectionHeading,
        modifier = Modifier.testTag("SectionHeading"),
        color = headingColor,
        style = interTypography.header1
    )
}

@Composable
@Preview
private fun SectionHeadingPreview() {
    GamingTheme {
    }
}
