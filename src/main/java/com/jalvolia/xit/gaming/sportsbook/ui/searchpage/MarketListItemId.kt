/*
 * Function object that returns a market list item's id, typed Any? so it fits untyped key
 * parameters.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem

internal object MarketListItemId : (MarketListItem) -> Any? {
    override fun invoke(it: MarketListItem) = it.id
}
