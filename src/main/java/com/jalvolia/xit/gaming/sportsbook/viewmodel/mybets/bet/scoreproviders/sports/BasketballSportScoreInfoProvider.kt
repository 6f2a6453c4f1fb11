/*
 * Labels the last basketball period score "OT" instead of its number, and labels the running total
 * "T".
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.GameScore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore

class BasketballSportScoreInfoProvider : GamePartsSportScoreInfoProvider("T") {
    companion object {
        private const val BASKETBALL_SCORE_DESCRIPTION = "T"
        private const val BASKETBALL_LAST_SCORE_DESCRIPTION = "OT"
    }

    override fun getGamePartScores(gameScore: GameScore?, isTeamSwap: Boolean): List<TeamScore.Score> {
        val gamePartScores = super.getGamePartScores(gameScore, isTeamSwap)

        // Relabels only when 3 or 5 periods were kept and the raw list has the same count, meaning
        // none was skipped as blank. Five valid entries give labels 1 to 4 then OT, while 4 valid
        // out of 5 keep their numbers.
        when (gamePartScores.size) {
            3 -> {
                if (gameScore?.combinedSecondTierScores?.size == 3) {
                    gamePartScores.last().label = BASKETBALL_LAST_SCORE_DESCRIPTION
                }
            }
            5 -> {
                if (gameScore?.combinedSecondTierScores?.size == 5) {
                    gamePartScores.last().label = BASKETBALL_LAST_SCORE_DESCRIPTION
                }
            }
        }

        return gamePartScores
    }
}
