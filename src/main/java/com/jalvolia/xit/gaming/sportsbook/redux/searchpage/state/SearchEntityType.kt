/*
 * Lists four search entity kinds, each with a display name string.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state

enum class SearchEntityType(val displayName: String) {
    Events("Events"),
    Props("Props"),
    Futures("Futures"),
    Leagues("Leagues"),
}
