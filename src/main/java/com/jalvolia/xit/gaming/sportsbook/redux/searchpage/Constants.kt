/*
 * Holds a format template that builds a player image URL from two strings.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage

object Constants {
    const val PlayerImageUrlTemplate = "%sapi/players/v1/players/%s/image"
}
