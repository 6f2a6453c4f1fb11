package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.tracking.Event
import com.jalvolia.xit.gaming.core.redux.action.TrackableAction
import com.jalvolia.xit.gaming.sportsbook.analytics.LiveInGameAnalyticsBuilder

/**
 * An action a user took in a component (a tab, a league, a player, an event), carrying the
 * [UserActionParams] that tracking reads: its [event] is the tap event built from them, which the
 * tracking middleware sends on.
 */
abstract class UserAction(val actionParams: UserActionParams) : TrackableAction {
    override val event: Event = LiveInGameAnalyticsBuilder.buildUserActionEvent(actionParams)
}
