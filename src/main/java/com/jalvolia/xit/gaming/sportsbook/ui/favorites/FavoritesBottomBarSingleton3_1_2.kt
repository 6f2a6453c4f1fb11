/*
 * Invoking this zero-argument function has no effect and returns Unit.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

internal object FavoritesBottomBarSingleton3_1_2 : Function0<Unit> {
    override fun invoke() {}
}
