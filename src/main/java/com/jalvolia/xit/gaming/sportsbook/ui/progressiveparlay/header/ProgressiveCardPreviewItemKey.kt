/*
 * Turns a per-value key function into an index-based one by reading items[index]; indexes must lie
 * within items.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

private class ProgressiveCardPreviewItemKey(
    private val key: (value: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
