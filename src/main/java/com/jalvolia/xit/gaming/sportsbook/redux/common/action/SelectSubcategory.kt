/*
 * User action pairing a display group id with a numeric subcategory id.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

data class SelectSubcategory(val displayGroupId: String, val subcategoryId: Int,
                             val userActionParams: UserActionParams) :
    UserAction(userActionParams)
