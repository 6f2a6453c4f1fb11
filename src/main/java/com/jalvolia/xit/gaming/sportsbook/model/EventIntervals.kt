package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.longshot.contract.sportsdata.entities.EventScorecard
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEventScorecard

/**
 * One column of a scoreboard: the interval's name and each participant's score in it.
 */
data class Interval(
    val name: String,
    val firstTeamScore: String,
    val secondTeamScore: String,
    val isEmphasized: Boolean,
)

/**
 * The score by interval (quarter, period, set...) of a live event.
 */
data class EventIntervals(
    val intervals: List<Interval>,
) {
    companion object {
        /**
         * One column per scorecard, in order; the interval being played (the main scorecard's) is
         * emphasized. A missing score shows as "-".
         */
        fun fromApi(scorecard: ApiEventScorecard): EventIntervals {
            val currentInterval = scorecard.mainScorecard?.intervalNumber
            return EventIntervals(
                intervals = scorecard.scorecards().orEmpty().map {
                    Interval(
                        name = it.intervalName ?: it.displayName.orEmpty(),
                        firstTeamScore = it.firstTeamScore ?: "-",
                        secondTeamScore = it.secondTeamScore ?: "-",
                        isEmphasized = it.intervalNumber != null && it.intervalNumber == currentInterval,
                    )
                },
            )
        }

        /** The same columns from a Longshot scorecard. */
        fun fromApi(scorecard: EventScorecard): EventIntervals {
            val currentInterval = scorecard.mainScorecard?.intervalNumber
            return EventIntervals(
                intervals = scorecard.scoreCards.orEmpty().map {
                    Interval(
                        name = it.intervalName ?: it.displayName,
                        firstTeamScore = it.firstTeamScore ?: "-",
                        secondTeamScore = it.secondTeamScore ?: "-",
                        isEmphasized = it.intervalNumber != null && it.intervalNumber == currentInterval,
                    )
                },
            )
        }
    }
}
