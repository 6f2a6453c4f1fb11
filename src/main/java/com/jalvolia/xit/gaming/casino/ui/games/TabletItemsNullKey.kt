/*
 * A shared function object that ignores its argument and always returns null.
 */
package com.jalvolia.xit.gaming.casino.ui.games

object TabletItemsNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
