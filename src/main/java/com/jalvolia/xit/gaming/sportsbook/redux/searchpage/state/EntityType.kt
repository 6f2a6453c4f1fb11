/*
 * Kinds of entities that search page state can refer to.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state

enum class EntityType {
    Events, Props, Futures
}
