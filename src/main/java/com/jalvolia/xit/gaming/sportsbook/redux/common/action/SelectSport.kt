/*
 * User action that carries only a display group id plus user-action params.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

data class SelectSport(val displayGroupId: String, val userActionParams: UserActionParams) :
    UserAction(userActionParams)
