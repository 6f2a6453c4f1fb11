package com.jalvolia.xit.gaming.sportsbook.ui.markets

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.previews.testOutcomeViewModels
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder

/**
 * 13 outcomes is not a multiple of 2 or 3, so the grid never splits into whole rows of either
 * width.
 */
internal val previewOddsPackTwoColumn: @Composable () -> Unit = {
    val modifier = Modifier
        .background(dkColors.background)
    MarketOddsPack(
        gridData = testOutcomeViewModels(13),
        columnCount = 2,
        modifier = modifier,
        gridColumnCount = 3,
        maxRowCount = 8,
        trioOdds = true,
    )
}

internal val previewOddsPackThreeColumn: @Composable () -> Unit = {
   val data = testOutcomeViewModels(13)
    val modifier = Modifier
        .background(dkColors.background)
    val sideLabels = data.map { outcome ->
        MarketTemplateBuilder.Util.getSideLabelViewModel(outcome)
    }
    MarketOddsPack(
        gridData = data,
        columnCount = 3,
        modifier = modifier,
        gridColumnCount = 3,
        maxRowCount = 8,
        sideLabels = sideLabels,
        trioOdds = true,
    )
}
internal val previewOddsPackThreeColumnStackedOdds: @Composable () -> Unit = {
    val data = testOutcomeViewModels(6)
    val modifier = Modifier
        .background(dkColors.background)
    val sideLabels = data.map { outcome ->
        MarketTemplateBuilder.Util.getSideLabelViewModel(outcome)
    }
    MarketOddsPack(
        gridData = data,
        columnCount = 2,
        modifier = modifier,
        stackedOdds =  data.map {
            // Each of the 6 outcomes gets its own list of 4, so stackedOdds has 6 entries, one per
            // gridData item.
            testOutcomeViewModels(4)
        },
        stackOdds = true,
        gridColumnCount = 3,
        maxRowCount = 8,
        sideLabels = sideLabels,
        trioOdds = true,
    )
}

internal val previewHeadToHeadMarketOddsPack: @Composable () -> Unit = {
    val data = testOutcomeViewModels(6, headToHead = true)
    val modifier = Modifier
        .background(dkColors.background)
    val matchupData = data + data
    val sideLabels = data.map { outcome ->
        MarketTemplateBuilder.Util.getSideLabelViewModel(outcome)
    }
    HeadToHeadMarketOddsPack(
        model = matchupData,
        gridColumnCount = 3,
        modifier = modifier,
        sideLabels = sideLabels
    )
}
internal val previewParlayOddsPack: @Composable () -> Unit = {
    ParlayOddsPack(
        gridData = testOutcomeViewModels(listOf("Leg 1, Leg 2")),
        columns = 1,
        modifier = Modifier
            .background(dkColors.background),
        columnCount = 3,
        maxRowCount = 8,
        title = "Market Name"
    )
}
