/*
 * Function object that ignores its argument and returns null for every input, null included.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

internal object SearchResultsMarketsNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
