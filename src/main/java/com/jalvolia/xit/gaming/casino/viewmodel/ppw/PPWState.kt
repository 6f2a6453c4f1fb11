package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.compose.runtime.Immutable

/**
 * The cards the personal promotions widget shows, in order; loading until every source answered.
 */
@Immutable
data class PPWState(
    val isLoading: Boolean = true,
    val cards: List<PPWCardName> = emptyList(),
)
