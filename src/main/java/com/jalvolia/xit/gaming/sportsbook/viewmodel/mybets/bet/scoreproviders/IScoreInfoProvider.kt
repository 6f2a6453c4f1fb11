/*
 * Contract for turning a game score and a live game state into SportScoreInfo for any sport, given
 * its sportId. ScoreInfoProvider implements it by delegating to per-sport providers.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.GameScore
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.LiveGameState

interface IScoreInfoProvider {
    fun getScoreInfo(
        gameScore: GameScore?,
        liveGameState: LiveGameState?,
        sportId: String,
        isLive: Boolean,
        isTeamSwap: Boolean
    ): SportScoreInfo
}
