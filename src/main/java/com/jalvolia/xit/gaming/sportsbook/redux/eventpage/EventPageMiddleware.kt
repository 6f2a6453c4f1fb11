/*
 * Reacts to resume and event-switch actions by dispatching EventPageAsyncActions.LoadEvent, which
 * the async middleware turns into network calls. SwitchEvent always reloads, while resuming
 * reloads only when the page was paused long enough or the league metadata is still missing.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.eventpage

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState
import java.util.concurrent.TimeUnit

/**
 * 8 minutes, which is 480,000 ms.
 */
private val RELOAD_LONG_DURATION = TimeUnit.MINUTES.toMillis(8)

fun createEventPageMiddleware(
    eventId: String
): (Store<EventPageState>) -> ((Action) -> Unit) -> (Action) -> Unit = createMiddleware { store, next, action ->
    next(action)
    // SwitchEvent loads the event it names.
    when (action) {
        is EventPageActions.OnResumed -> dispatchOnResume(store)
        is EventPageActions.SwitchEvent ->
            store.dispatch(EventPageAsyncActions.LoadEvent(action.eventId))
    }
}

/**
 * If the [EventPageState.onPausedTime] was more than [RELOAD_LONG_DURATION] ago or
 * [EventPageState.leagueMetadataMap] is null, (re)load the [EventPageState.selectedEventId].
 */
private fun dispatchOnResume(store: Store<EventPageState>) {
    // Read after next(action), so the state already reflects the reducer's handling of OnResumed.
    val state = store.state
    // The comparison is strict. Resuming 540,000 ms after the pause reloads, while exactly 480,000
    // ms does not unless the metadata map is null.
    if (System.currentTimeMillis() - state.onPausedTime > RELOAD_LONG_DURATION
        || state.leagueMetadataMap == null
    ) {
        store.dispatch(EventPageAsyncActions.LoadEvent(state.selectedEventId))
    }
}
