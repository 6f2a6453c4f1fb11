/*
 * Shapes tennis rows. While the score is not settled, the current-score row shows the current game
 * score labeled "P". After settlement it shows the inherited home and away total labeled "T". The
 * last parsed period row is dropped.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.GameScore
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore

class TennisSportScoreInfoProvider : GamePartsSportScoreInfoProvider("P") {
    companion object {
        private const val TENNIS_SCORE_DESCRIPTION = "P"
        private const val SETTLEMENT_CURRENT_SCORE_LABEL = "T"
        private const val CURRENT_GAME_SCORE_TEAM_1_KEY = "currentGameScore1"
        private const val CURRENT_GAME_SCORE_TEAM_2_KEY = "currentGameScore2"
    }

    override fun getCurrentScore(gameScore: GameScore?, isTeamSwap: Boolean): TeamScore.Score? {
        // Settlement scores reuse the inherited home/away row and only change its label; if that
        // row is null, null is returned.
        if (gameScore?.isSettlementScore.orDefault(false)) {
            return super.getCurrentScore(gameScore, isTeamSwap)?.apply {
                label = SETTLEMENT_CURRENT_SCORE_LABEL
            }
        }

        gameScore?.additionalScores?.let {
            // Both keys must be present, and with isTeamSwap the team 2 value comes first. Without
            // these keys null is returned and the home/away totals are not used.
            if (it.containsKey(CURRENT_GAME_SCORE_TEAM_1_KEY) &&
                it.containsKey(CURRENT_GAME_SCORE_TEAM_2_KEY)) {

                val currentGameTeam1 = it[CURRENT_GAME_SCORE_TEAM_1_KEY] ?: ""
                val currentGameTeam2 = it[CURRENT_GAME_SCORE_TEAM_2_KEY] ?: ""

                return TeamScore.Score(
                    if (isTeamSwap) currentGameTeam2 else currentGameTeam1,
                    if (isTeamSwap) currentGameTeam1 else currentGameTeam2,
                    getCurrentScoreDescription(),
                    true
                )
            }
        }

        return null
    }

    // Drops the last game part when there are at least two
    override fun getGamePartScores(gameScore: GameScore?, isTeamSwap: Boolean): List<TeamScore.Score> {
        val gamePartScores = super.getGamePartScores(gameScore, isTeamSwap)
        // Three kept rows labeled 1 to 3 become rows 1 and 2; a single row stays as it is.
        return if (gamePartScores.size >= 2) {
            gamePartScores.take(gamePartScores.size - 1)
        } else {
            gamePartScores
        }
    }
}
