/*
 * Describes a prepack filter: counts, optional league, event and venue-role scope, an American
 * odds range, sort order and a default flag.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

data class PrePackFilter(
    val name: String,
    val count: Int,
    val inGameCount: Int,
    val leagueId: String?,
    val eventId: String?,
    val venueRole: String?,
    val minAmericanOdds: Int,
    val minDisplayOdds: PrePackDisplayOdds?,
    val maxAmericanOdds: Int,
    val maxDisplayOdds: PrePackDisplayOdds?,
    val type: String,
    val sortOrder: Int,
    val isDefault: Boolean
) {
    companion object {
        /**
         * Builds "min-max", so -200 and 150 give "-200-150"; a null on either bound yields an
         * empty string.
         */
        fun idFromOdds(minAmericanOdds: Int?, maxAmericanOdds: Int?): String {
            return minAmericanOdds?.let { min ->
                maxAmericanOdds?.let { max ->
                    "${min.orZero()}-${max.orZero()}"
                }
            } ?: ""
        }
    }
}
