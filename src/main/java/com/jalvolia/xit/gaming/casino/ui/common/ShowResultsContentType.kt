/*
 * Turns a per-item content-type lambda into a lookup by position, reading the item at that index
 * first.
 */
package com.jalvolia.xit.gaming.casino.ui.common

internal class ShowResultsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
): Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
