/*
 * Turns a key function that takes an item into one that takes a list index, using the given list.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.archive

class ItemKey(private val key:(Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
