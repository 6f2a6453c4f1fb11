/*
 * User action carrying an event group id plus user-action params, with no deeplink.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

data class ToggleLeagueExpansion(val eventGroupId: String, val userActionParams: UserActionParams) :
    UserAction(userActionParams)
