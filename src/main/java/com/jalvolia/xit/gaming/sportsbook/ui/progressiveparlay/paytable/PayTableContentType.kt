/*
 * Turns a per-item content type lambda into the index-based form that lazy list items take.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

internal class PayTableContentType<T : Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
