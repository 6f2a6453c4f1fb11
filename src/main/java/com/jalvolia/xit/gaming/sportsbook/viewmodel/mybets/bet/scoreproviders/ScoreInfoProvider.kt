/*
 * Routes a sportId to the provider that builds its SportScoreInfo. Sports not in the map fall back
 * to a shared GamePartsSportScoreInfoProvider with an empty label. The map and the fallback sit in
 * the companion object, so every instance shares them and each provider is created only once.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.SportIdEnum
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.GameScore
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.LiveGameState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports.BaseballSportScoreInfoProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports.BasketballSportScoreInfoProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports.DefaultSportScoreInfoProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports.GamePartsSportScoreInfoProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports.SoccerSportScoreInfoProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.sports.TennisSportScoreInfoProvider

class ScoreInfoProvider : IScoreInfoProvider {

    override fun getScoreInfo(
        gameScore: GameScore?,
        liveGameState: LiveGameState?,
        sportId: String,
        isLive: Boolean,
        isTeamSwap: Boolean
    ): SportScoreInfo {
        // The lookup matches the exact id string. For example, the Tennis id goes to
        // TennisSportScoreInfoProvider, and any id absent from the map goes to the fallback.
        return sportScoreInfoProviders[sportId]?.let {
            it.getSportScoreInfo(gameScore, liveGameState, isLive, isTeamSwap)
        } ?: run {
            defaultSportScoreInfoProvider.getSportScoreInfo(gameScore, liveGameState, isLive, isTeamSwap)
        }
    }

    companion object {
        private const val TIME_LABEL = "T"
        /**
         * Keys must be distinct, because a later put with the same id would replace the earlier
         * provider.
         */
        private val sportScoreInfoProviders: Map<String, ISportScoreInfoProvider> = buildMap {
            put(SportIdEnum.Basketball.id, BasketballSportScoreInfoProvider())
            // American football, table tennis and ice hockey each get their own
            // GamePartsSportScoreInfoProvider with the same TIME_LABEL.
            put(SportIdEnum.AmericanFootball.id, GamePartsSportScoreInfoProvider(TIME_LABEL))
            put(SportIdEnum.Baseball.id, BaseballSportScoreInfoProvider())
            put(SportIdEnum.Tennis.id, TennisSportScoreInfoProvider())
            put(SportIdEnum.TableTennis.id, GamePartsSportScoreInfoProvider(TIME_LABEL))
            put(SportIdEnum.IceHockey.id, GamePartsSportScoreInfoProvider(TIME_LABEL))
            // Only snooker uses DefaultSportScoreInfoProvider. Unlisted sports get the
            // GamePartsSportScoreInfoProvider fallback instead.
            put(SportIdEnum.Snooker.id, DefaultSportScoreInfoProvider())
            put(SportIdEnum.Soccer.id, SoccerSportScoreInfoProvider())
        }
        private val defaultSportScoreInfoProvider = GamePartsSportScoreInfoProvider("")
    }
}
