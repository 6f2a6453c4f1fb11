/*
 * Turns a per-item contentType function into an index lookup on items[index]; an out-of-range
 * index throws.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

private class ParlayPickedRowItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
