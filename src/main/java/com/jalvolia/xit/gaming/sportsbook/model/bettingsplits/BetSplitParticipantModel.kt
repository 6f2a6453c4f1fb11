/*
 * Holds a participant's display names and a logo that may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.model.bettingsplits

data class BetSplitParticipantModel(
    val teamName: String,
    val teamShortName: String,
    val teamLogo: String?,
)
