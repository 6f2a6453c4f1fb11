/*
 * Adapts a refresh listener to a plain function type, passing each given refresh action straight
 * to it unchanged.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.liveingame

import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.util.RefreshListener

class RefreshActionCallback(
    private val refreshListener: RefreshListener,
) : (RefreshAction) -> Unit {
    override fun invoke(action: RefreshAction) {
        refreshListener.refresh(action)
    }
}
