/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

internal object FavoritesBottomBarSingleton3_1_11 : Function0<Unit> {
    override fun invoke() {}
}
