/*
 * Maps each of the two participants to a home or away outcome type.
 */
package com.jalvolia.xit.gaming.sportsbook.model.bettingsplits

internal enum class BetSplitParticipant {
    Participant1,
    Participant2;

    companion object {
        /**
         * A team swap reverses the mapping: Participant1 becomes Away and Participant2 becomes
         * Home.
         */
        fun BetSplitParticipant.getOutcomeType(isTeamSwap: Boolean) =
            when (this) {
                Participant1 -> if (isTeamSwap) BetSplitOutcomeType.Away else BetSplitOutcomeType.Home
                Participant2 -> if (isTeamSwap) BetSplitOutcomeType.Home else BetSplitOutcomeType.Away
            }
    }
}
