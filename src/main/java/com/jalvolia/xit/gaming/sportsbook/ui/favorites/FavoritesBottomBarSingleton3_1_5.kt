/*
 * An object implementing Function0 whose invoke performs no work.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

internal object FavoritesBottomBarSingleton3_1_5 : Function0<Unit> {
    override fun invoke() {}
}
