/*
 * Turns a per-item key function into an index-based one by calling it on items[index].
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

private class ParlayPickedRowItemKey(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
