/*
 * Maps an index to the key that the wrapped lambda derives from that list item.
 */
package com.jalvolia.xit.gaming.casino.ui.common

internal class ShowResultsKey(
    private val key: (Any?) -> Any,
    private val items: List<*>
): Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = key(items[p1])
}
