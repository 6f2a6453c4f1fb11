/*
 * Holds the immutable QuickSGP state: whether its tab is shown and selected, the loaded pre-packs
 * and filters with their loading states, and the chosen filter index and American-odds range. The
 * defaults give a Loading state with empty lists, filter index 0 and no odds bounds.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.quicksgp

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePack
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePackFilter
import com.jalvolia.xit.gaming.sportsbook.util.MarketsRepositoryState

data class QuickSGPState(
    val repositoryState: MarketsRepositoryState = MarketsRepositoryState.Loading,
    val showQuickSGPTab: Boolean = false,
    val quickSGPTabSelected: Boolean = false,
    val prePacks: List<PrePack> = listOf(),
    val filters: List<PrePackFilter> = listOf(),
    val filterState: Map<String, MarketsRepositoryState> = mapOf(),
    val selectedMinAmericanOdds: Int? = null,
    val selectedMaxAmericanOdds: Int? = null,
    val selectedFilterIndex: Int = 0,
)
