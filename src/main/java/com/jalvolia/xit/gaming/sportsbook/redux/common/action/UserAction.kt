package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.redux.Action

/**
 * An action a user took in a component (a tab, a league, a player, an event), carrying the
 * [UserActionParams] that tracking reads.
 */
abstract class UserAction(val actionParams: UserActionParams) : Action
