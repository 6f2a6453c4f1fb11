/*
 * No-op callback: calling it does nothing and returns Unit.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

private object FavoritesWidgetEmptyAction : Function0<Unit> {
    override fun invoke() {}
}
