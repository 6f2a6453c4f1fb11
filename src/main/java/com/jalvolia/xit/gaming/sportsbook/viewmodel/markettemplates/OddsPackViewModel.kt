/*
 * Describes a grid of betting outcomes laid out in cols columns, with optional column keys, side
 * labels and precomputed collapsed rows. The id and the score-interval flag are both computed once
 * at construction, from the outcomes and the column count.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel

data class OddsPackViewModel(
    val outcomes: List<OutcomeViewModel>,
    val cols: Int,
    val isDividerVisible: Boolean,
    val maxCollapsedRows: Int = 5,
    val keys: List<UiText?>? = null,
    val label: String? = null,
    val leftSideLabels: List<SideLabelViewModel>? = null,
    val collapsedOutcomes: List<List<OutcomeViewModel>>? = null,
    val showVersus: Boolean = false
) {
    // Sorted, de-duplicated offer ids (falling back to outcome ids) of all outcomes
    val id: String = outcomes.map { it.outcome?.providerOfferId.orDefault(it.outcome?.id ?: "") }.toSet().sorted().toString()
    /**
     * True only for a single column or fewer, so cols = 1 gives true and cols = 2 gives false.
     */
    val isCompatibleWithScoreEventIntervals: Boolean = cols <= 1
}
