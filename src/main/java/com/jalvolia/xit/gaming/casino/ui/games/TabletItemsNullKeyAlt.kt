package com.jalvolia.xit.gaming.casino.ui.games

/**
 * No captured values - just returns null.
 */
object TabletItemsNullKeyAlt : (Any?) -> Any? {
    /**
     * Returns null for every argument, including a non-null item.
     */
    override fun invoke(item: Any?): Any? = null
}
