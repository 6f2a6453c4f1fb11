/*
 * Holds nullable starting pitcher names for an event's two sides.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class EventAttributes(
    val homeTeamStartingPitcherName: String?,

    val awayTeamStartingPitcherName: String?
) {
    companion object {

        /**
         * Declared in the companion, so outside code must import it to call it.
         */
        fun EventAttributes.getParticipantStartingPitcher(isHomeTeam: Boolean): String? {
            return if (isHomeTeam) homeTeamStartingPitcherName else awayTeamStartingPitcherName
        }
    }
}
