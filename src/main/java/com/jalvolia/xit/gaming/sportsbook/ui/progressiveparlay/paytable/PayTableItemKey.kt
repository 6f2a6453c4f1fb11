/*
 * Turns a per-item key lambda into an index-based key lookup for lazy list items.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

internal class PayTableItemKey<T : Any>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
