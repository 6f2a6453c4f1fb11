/*
 * Turns a pushed game score and live state into a SportScoreInfo holding score rows, the serving
 * side and a short game-part text. Each piece comes from an open hook that sport subclasses
 * override. getSportScoreInfo is the single entry point and calls the hooks in a fixed order. The
 * base hooks give no period or extra rows, an unlabeled current score and a serve side read from
 * the onServe key.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.GameScore
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.LiveGameState
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.GamePartUtil
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.ISportScoreInfoProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.ServeState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.SportScoreInfo

open class DefaultSportScoreInfoProvider : ISportScoreInfoProvider {

    override fun getSportScoreInfo(
        gameScore: GameScore?,
        liveGameState: LiveGameState?,
        isLive: Boolean,
        isTeamSwap: Boolean
    ): SportScoreInfo {
        // Rows come in the order game parts, current score, then extra scores; only the current
        // score can be null, and filterNotNull drops it.
        val scores = mutableListOf<TeamScore.Score?>()
        scores.addAll(getGamePartScores(gameScore, isTeamSwap))
        scores.add(getCurrentScore(gameScore, isTeamSwap))
        scores.addAll(getScores(gameScore, isTeamSwap))

        return SportScoreInfo(
            scores.filterNotNull(),
            getServeState(gameScore?.additionalScores, isTeamSwap),
            getGamePart(liveGameState, gameScore, isLive)
        )
    }

    protected open fun getCurrentScore(gameScore: GameScore?, isTeamSwap: Boolean): TeamScore.Score? =
        gameScore?.let {
            // Both sides need text. With isTeamSwap the away score comes first, so home "2" and
            // away "5" give "5" then "2".
            if (!gameScore.homeScore.isNullOrEmpty() && !gameScore.awayScore.isNullOrEmpty()) {
                TeamScore.Score(
                    if (isTeamSwap) gameScore.awayScore else gameScore.homeScore,
                    if (isTeamSwap) gameScore.homeScore else gameScore.awayScore,
                    getCurrentScoreDescription(),
                    true
            )
            } else {
                null
            }
        }

    protected open fun getScores(gameScore: GameScore?, isTeamSwap: Boolean): List<TeamScore.Score> =
        emptyList()

    protected open fun getGamePartScores(gameScore: GameScore?, isTeamSwap: Boolean): List<TeamScore.Score> =
        emptyList()

    protected open fun getServeState(
        additionalScores: Map<String, String>?,
        isTeamSwap: Boolean
    ): ServeState {

            additionalScores?.takeIf { it.isNotEmpty() && it.containsKey("onServe") }?.let {
                val onServe: String? = it.get("onServe")

                // onServe "1" means team 1 and "2" means team 2, reversed when teams are swapped;
                // any other value, a missing key or an empty map gives None.
                if(onServe == "1") return if (isTeamSwap) ServeState.Team2 else ServeState.Team1
                if(onServe == "2") return if (isTeamSwap) ServeState.Team1 else ServeState.Team2
            }

        return ServeState.None
    }

    /**
     * A game part needs a non-null part in the live state, a live game, and a score that is not a
     * settlement score; a null score or settlement flag counts as not settled.
     */
    protected open fun getGamePart(
        liveGameState: LiveGameState?,
        gameScore: GameScore?,
        isLive: Boolean
    ): String? =
       if (liveGameState?.gamePart != null && !gameScore?.isSettlementScore.orDefault(false) && isLive)
            GamePartUtil.getShortName(liveGameState.gamePart!!)
       else
            null

    protected open fun getCurrentScoreDescription(): String =
        ""
}
