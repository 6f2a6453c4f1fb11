package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.redux.Action

/**
 * Base of the actions a user starts by tapping a component (open a page, select a sport or
 * subcategory, expand a league); each carries the [UserActionParams] that describe the tap.
 */
abstract class UserAction(
    @Suppress("UNUSED_PARAMETER") userActionParams: UserActionParams,
) : Action
