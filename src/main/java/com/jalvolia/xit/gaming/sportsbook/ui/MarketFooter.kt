/*
 * Renders a full-width footer button for a market that shows a "view less" or "view more" label in
 * upper case, depending on whether the market is expanded. MarketFooter decides whether the button
 * appears and which label it shows. MarketFooterButton supplies the flat, rounded styling. The two
 * previews show the expanded case and the case with no button.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.shapes
import com.jalvolia.xit.gaming.sportsbook.R

@Composable
fun MarketFooter(
    modifier: Modifier = Modifier,
    isExpanded: Boolean? = null,
    onExpand: ((Boolean) -> Unit)? = null,
) {
    Column(modifier = modifier) {
        // The button appears only when both the state and the callback are given; if either is
        // null, the Column stays empty.
        if (onExpand != null && isExpanded != null) {
            // The callback receives the current state, not its inverse, so the caller works out
            // the next value.
            MarketFooterButton({ onExpand(isExpanded) }) {
                if (isExpanded) {
                    Text(
                        stringResource(R.string.view_less_label).uppercase(),
                        style = graphicalTypography.bodyLarge,
                    )
                } else {
                    Text(
                        stringResource(R.string.view_more_label).uppercase(),
                        style = graphicalTypography.bodyLarge,
                    )
                }
            }
        }
    }
}

@Composable
fun MarketFooterButton(
    onClick: () -> Unit,
    content: @Composable() (RowScope.() -> Unit),
) {
    // The two positional colors become the container and content colors, and zero content padding
    // leaves the 34dp height to the label alone.
    Button(
        onClick = onClick,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(34.dp),
        shape = shapes.large,
        colors =
            ButtonDefaults.textButtonColors(
                dkColors.objects.viewMore,
                dkColors.text.activeDefault,
            ),
        elevation =
            ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp, // removes elevation
                pressedElevation = 0.dp,
            ),
        contentPadding = PaddingValues(0.dp),
        content = content,
    )
}

@Preview
@Composable
fun MarketFooterExpandablePreview() {
    GamingTheme {
        MarketFooter(isExpanded = true, onExpand = {})
    }
}

@Preview
@Composable
fun MarketFooterPreview() {
    GamingTheme {
        // With the default nulls, this preview shows an empty footer.
        MarketFooter()
    }
}
