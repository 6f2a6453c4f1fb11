/*
 * Captures a display group id and a subcategory id, so a no-argument pull-to-refresh call asks the
 * listener for a secondary-tab refresh of that pair.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.liveingame

import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.util.RefreshListener

class SecondaryTabPullRefreshCallback(
    private val refreshListener: RefreshListener,
    private val displayGroupId: String,
    private val subcategoryId: Int,
) : () -> Unit {
    override fun invoke() {
        refreshListener.refresh(
            RefreshAction.SecondaryTabRefresh(
                displayGroupId,
                subcategoryId
            )
        )
    }
}
