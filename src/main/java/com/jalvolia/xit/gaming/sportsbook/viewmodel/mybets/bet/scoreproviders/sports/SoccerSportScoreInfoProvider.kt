/*
 * Renames soccer periods after the first two: a third kept period becomes "OT1" and a fourth
 * "OT2". The running total gets an empty label.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.GameScore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore

class SoccerSportScoreInfoProvider : GamePartsSportScoreInfoProvider("") {
    companion object {
        private const val SOCCER_FIRST_OVER_TIME_LABEL = "OT1"
        private const val SOCCER_SECOND_OVER_TIME_LABEL = "OT2"
    }

    override fun getGamePartScores(gameScore: GameScore?, isTeamSwap: Boolean): List<TeamScore.Score> {
        val gamePartScores = super.getGamePartScores(gameScore, isTeamSwap)

        // Counts are of kept rows, so three raw periods with one blank leave only two rows, and
        // none is renamed.
        when (gamePartScores.size) {
            3 -> {
                gamePartScores[2].label = SOCCER_FIRST_OVER_TIME_LABEL
            }
            4 -> {
                gamePartScores[2].label = SOCCER_FIRST_OVER_TIME_LABEL
                gamePartScores[3].label = SOCCER_SECOND_OVER_TIME_LABEL
            }
        }

        return gamePartScores
    }
}
