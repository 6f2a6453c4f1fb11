/*
 * Redux middleware for the global header that turns tap actions into side effects. Each action is
 * first passed on through next. If it is one of the six tap actions, the middleware then records
 * an analytics tap event through the TrackingCoordinator and calls the matching host callback. Any
 * other action only passes through.
 */
package com.jalvolia.onedk.middleware

import com.jalvolia.onedk.GlobalHeaderActions
import com.jalvolia.onedk.GlobalHeaderCallbacks
import com.jalvolia.onedk.GlobalHeaderState
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.GlobalHeaderAnalyticsBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * The scope parameter is accepted but not passed to the middleware; only the tracker and callbacks
 * reach the handlers.
 */
internal fun createGlobalHeaderMiddleware(
    scope: CoroutineScope,
    trackingCoordinator: TrackingCoordinator,
    callbacks: GlobalHeaderCallbacks,
): (Store<GlobalHeaderState>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware { store, next, action ->
        next(action)
        // This runs after next(action), so the rest of the chain has already handled the action
        // when it is tracked and the callback runs. Unmatched actions fall to else and cause no
        // side effect.
        when (action) {
            is GlobalHeaderActions.OnLoginTapped -> onLoginTapped(store.state, trackingCoordinator, callbacks)
            is GlobalHeaderActions.OnBalanceTapped -> onBalanceTapped(store.state, trackingCoordinator, callbacks)
            is GlobalHeaderActions.OnProfileTapped -> onProfileTapped(store.state, trackingCoordinator, callbacks)
            is GlobalHeaderActions.OnNotificationBellTapped -> onNotificationBellTapped(store.state, trackingCoordinator, callbacks)
            is GlobalHeaderActions.OnChannelSwitcherTapped -> onChannelSwitcherTapped(store.state, trackingCoordinator, callbacks)
            is GlobalHeaderActions.OnResponsibleGamingTapped -> onResponsibleGamingTapped(store.state, trackingCoordinator, callbacks)
            else -> Unit
        }
        action
    }

/**
 * The analytics event is sent before the callback runs, so the tap is recorded even if the host
 * callback throws.
 */
private fun onLoginTapped(state: GlobalHeaderState, tracker: TrackingCoordinator, callbacks: GlobalHeaderCallbacks) {
    tracker.trackEvent(GlobalHeaderAnalyticsBuilder.tapEvent("loginTapped"))
    callbacks.onLoginTapped.invoke()
}

private fun onBalanceTapped(state: GlobalHeaderState, tracker: TrackingCoordinator, callbacks: GlobalHeaderCallbacks) {
    tracker.trackEvent(GlobalHeaderAnalyticsBuilder.tapEvent("balanceTapped"))
    callbacks.onBalanceTapped.invoke()
}

private fun onProfileTapped(state: GlobalHeaderState, tracker: TrackingCoordinator, callbacks: GlobalHeaderCallbacks) {
    tracker.trackEvent(GlobalHeaderAnalyticsBuilder.tapEvent("profileTapped"))
    callbacks.onProfileTapped.invoke()
}

private fun onNotificationBellTapped(state: GlobalHeaderState, tracker: TrackingCoordinator, callbacks: GlobalHeaderCallbacks) {
    // The analytics label here is "notificationTapped", not the name of the action or the
    // callback.
    tracker.trackEvent(GlobalHeaderAnalyticsBuilder.tapEvent("notificationTapped"))
    callbacks.onNotificationBellTapped.invoke()
}

private fun onChannelSwitcherTapped(state: GlobalHeaderState, tracker: TrackingCoordinator, callbacks: GlobalHeaderCallbacks) {
    tracker.trackEvent(GlobalHeaderAnalyticsBuilder.tapEvent("channelSwitcherTapped"))
    callbacks.onChannelSwitcherTapped.invoke()
}

private fun onResponsibleGamingTapped(state: GlobalHeaderState, tracker: TrackingCoordinator, callbacks: GlobalHeaderCallbacks) {
    tracker.trackEvent(GlobalHeaderAnalyticsBuilder.tapEvent("responsibleGamingTapped"))
    callbacks.onResponsibleGamingTapped.invoke()
}
