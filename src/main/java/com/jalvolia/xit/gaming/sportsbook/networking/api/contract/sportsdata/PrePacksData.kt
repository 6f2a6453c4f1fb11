/*
 * Bundles events, pre-packs and filters, and its companion helpers take any filter list: one keeps
 * filters whose count plus in-game count is nonzero, the other checks for an exact odds-range
 * match.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

public data class PrePacksData(val events: List<PrePackEvent>, val prePacks: List<PrePack>, val filters: List<PrePackFilter>) {
    public companion object {
        public fun filtersWithPrePacks(filters: List<PrePackFilter>): List<PrePackFilter> = filters.filter { it.count + it.inGameCount != 0 }

        public fun filtersContains(
            filters: List<PrePackFilter>,
            minAmericanOdds: Int?,
            maxAmericanOdds: Int?,
        ): Boolean {
            // With either bound null the result is false, and no filter is scanned.
            if (minAmericanOdds == null || maxAmericanOdds == null) return false
            return filters.any { it.minAmericanOdds == minAmericanOdds && it.maxAmericanOdds == maxAmericanOdds }
        }
    }
}
