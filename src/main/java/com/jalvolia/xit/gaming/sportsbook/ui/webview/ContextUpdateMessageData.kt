/*
 * Holds the nine fields of a context update message, each one a String.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.webview

data class ContextUpdateMessageData(
    val tournamentId: String,
    val view: String,
    val roundNo: String,
    val teamNo: String,
    val playerId: String,
    val groupId: String,
    val groupNo: String,
    val holeNo: String,
    val courseId: String
)
