/*
 * Maps a list index to a key by applying the key lambda to that item.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

internal class PreviewListItemKey<T : Any>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
