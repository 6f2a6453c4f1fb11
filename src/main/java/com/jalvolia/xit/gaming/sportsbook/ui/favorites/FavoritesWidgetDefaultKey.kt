/*
 * Key function that ignores its item and returns null for every input.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

object FavoritesWidgetDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
