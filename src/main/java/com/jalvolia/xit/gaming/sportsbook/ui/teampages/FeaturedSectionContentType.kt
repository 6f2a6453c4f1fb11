/*
 * Returns null for every item, whatever item is passed in.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

private object FeaturedSectionContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
