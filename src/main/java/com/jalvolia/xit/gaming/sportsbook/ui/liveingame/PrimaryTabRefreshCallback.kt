/*
 * Binds a refresh listener to one id, so a no-argument call sends a primary-tab refresh for that
 * id.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.liveingame

import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.util.RefreshListener

class PrimaryTabRefreshCallback(
    private val refreshListener: RefreshListener,
    private val id: String,
) : () -> Unit {
    override fun invoke() {
        refreshListener.refresh(RefreshAction.PrimaryTabRefresh(id))
    }
}
