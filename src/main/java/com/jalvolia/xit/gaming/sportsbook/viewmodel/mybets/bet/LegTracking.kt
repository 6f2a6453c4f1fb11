/*
 * Holds tracking data for one bet leg of Over or Under type: event and market ids, a status, and
 * start, end and label positions for a progress bar and a score bar.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

data class LegTracking(
    val eventId: String,
    val marketId: String,
    val status: Status,
    val type: Type,
    val progressBarStart: Double,
    val progressBarEnd: Double,
    val progressBarLabelPosition: Double,
    val scoreBarStart: Double,
    val scoreBarEnd: Double?,
    val labelPosition: Position
) {
    enum class Type {
        Over,
        Under
    }

    /**
     * Chooses the end of the bar that the label sits at.
     */
    enum class Position {
        Start,
        End
    }

    enum class Status {
        Start,
        Winning,
        Won,
        LosingNotFinal,
        LosingFinal,
        Lost,
        Void,
        Voided
    }
}
