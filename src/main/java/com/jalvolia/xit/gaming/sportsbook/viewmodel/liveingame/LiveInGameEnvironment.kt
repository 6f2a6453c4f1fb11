/*
 * Supplies the live in-game store with the tracking, deeplink and coroutine-dispatcher
 * dependencies through StoreEnvironment, and gives it a starting state. The initial state reads
 * the more-bets feature flag only once, at construction, so later flag changes never reach it.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.redux.common.FeatureFlagState
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.LiveInGameState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.StoreEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class LiveInGameEnvironment(
    trackingCoordinator: TrackingCoordinator,
    deeplinkDispatcher: DeeplinkDispatcher,
    featureFlagProvider: FeatureFlagProvider,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : StoreEnvironment<LiveInGameState>(trackingCoordinator, deeplinkDispatcher, ioDispatcher) {

    val initialState: LiveInGameState = LiveInGameState(
        featureFlagState = FeatureFlagState(
            isMoreBetsEnabled = featureFlagProvider.isEnabled(FeatureFlagProvider.FeatureFlag.IsMoreBetsEnabled)
        )
    )
}
