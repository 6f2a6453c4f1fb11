package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.tracking.Event
import com.jalvolia.xit.gaming.core.redux.action.TrackableAction
import com.jalvolia.xit.gaming.sportsbook.analytics.LiveInGameAnalyticsBuilder

/**
 * An action a user takes on a screen (a tab, a league, an event, a player). Its tracking [event]
 * is the tap event built from [UserActionParams], which the tracking middleware sends on.
 */
abstract class UserAction(userActionParams: UserActionParams) : TrackableAction {
    override val event: Event = LiveInGameAnalyticsBuilder.buildUserActionEvent(userActionParams)
}
