/*
 * Maps an index to the key computed from the item at that position; an index outside items throws.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

class FavoritesWidgetItemKeyLookup(private val key: Function1<Any?, Any>, private val items: List<Any?>) : Function1<Int, Any> {
    override fun invoke(i: Int): Any {
        return key.invoke(items.get(index = i))
    }
}
