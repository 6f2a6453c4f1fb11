/*
 * Holds one carousel entry: its display label, its lock and suspension flags, and the outcomes it
 * pairs.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.movetheline

import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel

data class MTLCarouselItemViewModel(
    val label: String,
    val isLocked: Boolean,
    val isSuspended: Boolean,
    val outcomes: List<OutcomeViewModel>
)
