/*
 * Per-sport form of IScoreInfoProvider without sportId, because ScoreInfoProvider has already
 * chosen which implementation runs for that sport.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.GameScore
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.LiveGameState

interface ISportScoreInfoProvider {
    fun getSportScoreInfo(
        gameScore: GameScore?,
        liveGameState: LiveGameState?,
        isLive: Boolean,
        isTeamSwap: Boolean
    ): SportScoreInfo
}
