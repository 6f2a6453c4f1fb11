/*
 * Turns a per-value content-type function into an index-based one by reading items[index]; an
 * index outside items throws.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

private class ProgressiveCardPreviewItemContentType(
    private val contentType: (value: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
