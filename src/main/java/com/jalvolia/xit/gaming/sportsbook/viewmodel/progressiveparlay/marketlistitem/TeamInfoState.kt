/*
 * Team initials for a row, with a flag defaulting to false.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem

data class TeamInfoState(
    val initials: String,
    val isPlayersTeam: Boolean = false,
)
