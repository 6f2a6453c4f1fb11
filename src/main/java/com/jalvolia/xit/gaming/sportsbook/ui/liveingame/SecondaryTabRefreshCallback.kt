/*
 * On each no-argument call, sends the listener a secondary-tab refresh built from the captured
 * display group id and subcategory id, in that order.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.liveingame

import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.util.RefreshListener

class SecondaryTabRefreshCallback(
    private val refreshListener: RefreshListener,
    private val displayGroupId: String,
    private val subcategoryId: Int,
) : () -> Unit {
    override fun invoke() {
        refreshListener.refresh(
            RefreshAction.SecondaryTabRefresh(
                displayGroupId,
                subcategoryId,
            )
        )
    }
}
