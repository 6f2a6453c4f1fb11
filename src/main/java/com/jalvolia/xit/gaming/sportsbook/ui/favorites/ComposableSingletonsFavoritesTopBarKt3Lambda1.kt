/*
 * Holds a FavoritesActions handler that accepts any action and does nothing with it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions

@JvmField
@Suppress("ktlint:standard:property-naming")
internal val ComposableSingletonsFavoritesTopBarKt3Lambda1: (FavoritesActions) -> Unit = { _ ->
}
