/*
 * Turns a content type function that takes an item into one that takes a list index, looking the
 * item up in the given list.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.archive

class ItemContentType(private val contentType: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
