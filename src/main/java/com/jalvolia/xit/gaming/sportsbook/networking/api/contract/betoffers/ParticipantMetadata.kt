package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * Rankings and conferences of an event's home and away teams; any may be missing.
 */
data class ParticipantMetadata(
    val homeTeamRanking: String?,
    val awayTeamRanking: String?,
    val homeTeamConference: String?,
    val awayTeamConference: String?,
) {
    companion object {
        /** False selects the away team's ranking. */
        fun getParticipantRank(participantMetadata: ParticipantMetadata, isHomeTeam: Boolean): String? =
            if (isHomeTeam) participantMetadata.homeTeamRanking else participantMetadata.awayTeamRanking
    }
}
