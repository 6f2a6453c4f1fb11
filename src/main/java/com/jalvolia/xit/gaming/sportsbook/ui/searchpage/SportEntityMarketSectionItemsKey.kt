/*
 * Returns null for every argument, whatever its type or value.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

object SportEntityMarketSectionItemsKey : (Any) -> Any? {
  override fun invoke(it: Any) = null
}
