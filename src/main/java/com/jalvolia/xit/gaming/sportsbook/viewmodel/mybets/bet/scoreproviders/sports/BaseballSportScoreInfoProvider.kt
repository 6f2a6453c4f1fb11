/*
 * Builds baseball score rows and the live status line on top of the period-score provider,
 * labeling the running total "R". getScores adds a hits row after the total when both hits keys
 * carry text. getGamePart wraps the inherited game-part text with a serve arrow and an outs count,
 * and getServeState flips the inherited serve side. The default provider's getSportScoreInfo calls
 * all three, so their results end up in one SportScoreInfo.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.GameScore
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.LiveGameState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.ServeState

class BaseballSportScoreInfoProvider : GamePartsSportScoreInfoProvider("R") {
    companion object {
        private const val BASEBALL_SCORE_DESCRIPTION = "R"

        private const val BASEBALL_HITS_TEAM_1_KEY = "baseballHitsTeam1"
        private const val BASEBALL_HITS_TEAM_2_KEY = "baseballHitsTeam2"
        private const val BASEBALL_HITS_DESCRIPTION = "H"

        private const val BASEBALL_OUTS = "baseballOuts"
        private const val BASEBALL_OUTS_TEMPLATE = "%s OUT"

        private const val UP_ARROW = "\u25B2 "
        private const val DOWN_ARROW = "\u25BC "
    }

    override fun getScores(gameScore: GameScore?, isTeamSwap: Boolean): List<TeamScore.Score> {
        gameScore?.additionalScores?.let { additionalScores ->
            if (additionalScores.containsKey(BASEBALL_HITS_TEAM_1_KEY) && additionalScores.containsKey(BASEBALL_HITS_TEAM_2_KEY)) {
                val team1Score = additionalScores[BASEBALL_HITS_TEAM_1_KEY]
                val team2Score = additionalScores[BASEBALL_HITS_TEAM_2_KEY]

                // Both hits values must be non-empty, otherwise the inherited getScores runs and
                // returns an empty list, so no hits row appears.
                if (!team1Score.isNullOrEmpty() && !team2Score.isNullOrEmpty()) {
                    return listOf(
                        TeamScore.Score(team1Score, team2Score, BASEBALL_HITS_DESCRIPTION, false)
                    )
                }
            }
        }
        return super.getScores(gameScore, isTeamSwap)
    }

    override fun getGamePart(liveGameState: LiveGameState?, gameScore: GameScore?, isLive: Boolean): String? =
        if (gameScore?.isSettlementScore != true && isLive)
            StringBuilder().apply {
                gameScore?.additionalScores.orEmpty().let { additionalScores ->
                    additionalScores["onServe"]?.let { onServe ->
                        if (onServe == "1") {
                            append(UP_ARROW)
                        }
                        if (onServe == "2") {
                            append(DOWN_ARROW)
                        }
                    }

                    // Passes true for isLive because the live check has already passed here; the
                    // inherited method still returns null when there is no game part.
                    super.getGamePart(liveGameState, gameScore, true)?.let { append(it) }

                    // Outs go on their own line: onServe "1", a game part and outs "2" give the up
                    // arrow and part, a line break, then "2 OUT".
                    additionalScores[BASEBALL_OUTS]?.let { outs ->
                        appendLine()
                        append(String.format(BASEBALL_OUTS_TEMPLATE, outs))
                    }
                }
            }
            .toString()
            .trim()
        else
            null

    // Inverts the serve state reported by the default provider
    override fun getServeState(additionalScores: Map<String, String>?, isTeamSwap: Boolean): ServeState {
        val serveState = super.getServeState(additionalScores, isTeamSwap)

        return when (serveState) {
            ServeState.Team1 -> ServeState.Team2
            ServeState.Team2 -> ServeState.Team1
            ServeState.None -> ServeState.None
        }
    }
}
