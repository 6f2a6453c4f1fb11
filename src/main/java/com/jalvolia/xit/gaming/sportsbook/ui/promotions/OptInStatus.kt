/*
 * Tracks a promotion's opt-in progress: not opted in, in progress, or completed.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.promotions

enum class OptInStatus {
    NotOptedIn,
    OptingIn,
    OptedIn
}
