/*
 * Maps a list index to a content type by applying contentType to the item at that index; an index
 * outside items throws.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

class FavoritesWidgetItemContentTypeLookup(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(i: Int): Any? {
        return contentType.invoke(items.get(index = i))
    }
}
