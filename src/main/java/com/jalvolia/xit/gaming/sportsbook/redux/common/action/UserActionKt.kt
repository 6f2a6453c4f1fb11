package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.redux.Action

/**
 * Base of the actions a user starts in a component (navigate, select, toggle); each subclass keeps
 * its own [UserActionParams] for tracking.
 */
abstract class UserAction(userActionParams: UserActionParams) : Action
