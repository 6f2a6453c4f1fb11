package com.jalvolia.xit.gaming.sportsbook.ui.markets

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.previews.testEventViewModel
import com.jalvolia.xit.gaming.sportsbook.ui.previews.testOutcomeViewModels
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextList
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder

/**
 * Non-H2H template with the header shown: 13 outcomes over 3 columns, one side label each.
 */
internal val previewMarketTemplateThreeColumnCell : @Composable () -> Unit = {
    val data = testOutcomeViewModels(13)
    val modifier = Modifier
        .background(dkColors.background)
    val sideLabels = data.map { outcome ->
        MarketTemplateBuilder.Util.getSideLabelViewModel(outcome)
    }
    MarketTemplate(
        event = testEventViewModel(event = LocalContext.current),
        modifier = modifier,
        model = OddsPackViewModel(
            gridData = data,
            columnCount = 3,
            trioOdds = true,
            gridColumnCount = 3,
            columnHeaders = listOf("Column 1", "Column 2", "Column 3").toUiTextList(),
            label = "Label",
            sideLabels = sideLabels,
        ),
        isH2H = false,
        showHeader = true,
        subcategoryName = "Subcategory Name"
    )
}

internal val previewMarketTemplateHeadToHeadCell : @Composable () -> Unit = {
    val data = testOutcomeViewModels(3)
    val event = testEventViewModel(event = LocalContext.current)
    val modifier = Modifier
        .background(dkColors.background)
    MarketTemplate(
        isH2H = true,
        event = event.copy(
            topParticipant = event.topParticipant.copy(imageUrl = null),
            bottomParticipant = event.bottomParticipant.copy(imageUrl = null)
        ),
        modifier = modifier,
        model = OddsPackViewModel(
            gridData = data,
            columnCount = 3,
            trioOdds = true,
            gridColumnCount = 3,
            columnHeaders = listOf("Home", "Draw", "Away").toUiTextList(),
            showColumnHeaders = true
        ),
        subcategoryName = "Subcategory Name"
    )
}

/**
 * Same H2H setup as the previous preview, but with 6 outcomes, generic column headers and no
 * showColumnHeaders flag.
 */
internal val previewMarketTemplateStackedCell : @Composable () -> Unit = {
    val data = testOutcomeViewModels(6)
    val event = testEventViewModel(event = LocalContext.current)
    val modifier = Modifier
        .background(dkColors.background)
    MarketTemplate(
        isH2H = true,
        event = event.copy(
            topParticipant = event.topParticipant.copy(imageUrl = null),
            bottomParticipant = event.bottomParticipant.copy(imageUrl = null)
        ),
        modifier = modifier,
        model = OddsPackViewModel(
            gridData = data,
            columnCount = 3,
            trioOdds = true,
            gridColumnCount = 3,
            columnHeaders = listOf("Column 1", "Column 2", "Column 3").toUiTextList(),
        ),
        subcategoryName = "Subcategory Name"
    )
}
