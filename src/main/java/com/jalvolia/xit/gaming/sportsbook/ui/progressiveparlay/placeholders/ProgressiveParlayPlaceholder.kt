/*
 * Draws the loading skeleton for the progressive parlay screen. From top to bottom it shows a row
 * of grey text bars standing in for subcategory tabs, a ProgressiveCard in its loading state, and
 * a market list placeholder. The Loading view state's showFooter flag is passed through
 * SubcategoryAndCardSkeleton into ProgressiveHeaderState.Loading, which decides how the card
 * renders.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header.ProgressiveCard
import com.jalvolia.xit.gaming.sportsbook.util.annotation.NexusOneThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.annotation.TabletThemedPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.ProgressiveHeaderState

/**
 * Six bars at 57dp each with 20dp gaps need 6*57 + 5*20 = 442dp, plus start padding.
 */
const val PLACEHOLDER_TAB_ITEM_SIZE = 6

@Composable
fun ProgressiveParlayPlaceholder(viewState: ProgressiveParlayViewState.Loading) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SubcategoryAndCardSkeleton(
            showFooter = viewState.showFooter
        )
        MarketListPlaceholder()
    }
}

@Composable
fun SubcategoryAndCardSkeleton(showFooter: Boolean) {
    Row(
        modifier = Modifier.padding(
            start = spacingDimensions.large,
            top = spacingDimensions.large,
            bottom = spacingDimensions.large
        ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.Start)
    ) {
        repeat(PLACEHOLDER_TAB_ITEM_SIZE) {
            TextPlaceholder(
                Modifier
                    .width(57.dp)
                    .height(10.dp)
            )
        }
    }
    // The card is a second root-level emission beside the Row, so the two stack only because the
    // caller places them in a Column.
    ProgressiveCard(
        ProgressiveHeaderState.Loading(showFooter),
        Modifier.padding(horizontal = spacingDimensions.medium)
    )
}

@NexusOneThemedPreview
@Pixel7ProThemedPreview
@TabletThemedPreview
@Composable
fun ProgressiveParlayPlaceholderPreview() {
    GamingTheme {
        // Uses the Loading constructor's defaults, so the preview shows whatever footer setting
        // that default gives.
        ProgressiveParlayPlaceholder(ProgressiveParlayViewState.Loading())
    }
}
