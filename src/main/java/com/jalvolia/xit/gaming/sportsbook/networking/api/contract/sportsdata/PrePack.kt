/*
 * Models a prepackaged bet: its selections, odds and suspended and live flags.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

data class PrePack(
    val id: String,
    val feedId: String,
    val venueRole: String,
    val type: String,
    val selections: List<PrePackSelection>,
    val americanOdds: Int,
    val displayOdds: PrePackDisplayOdds,
    val isSuspended: Boolean,
    val isLive: Boolean
) {
    companion object {
        /**
         * Uses only the first selection's event id and returns null when selections is empty.
         */
        fun getEventId(prePack: PrePack): String? {
            return prePack.selections.firstOrNull()?.eventId
        }
    }
}
