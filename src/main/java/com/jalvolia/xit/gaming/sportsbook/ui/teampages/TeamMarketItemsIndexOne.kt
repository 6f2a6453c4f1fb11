/*
 * Accepts an index and ignores it; every call returns without doing anything.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

private object TeamMarketItemsIndexOne : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
