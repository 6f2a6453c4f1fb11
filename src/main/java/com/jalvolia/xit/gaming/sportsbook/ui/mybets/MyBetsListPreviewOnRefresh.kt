package com.jalvolia.xit.gaming.sportsbook.ui.mybets

/**
 * Does nothing when invoked; serves as a fixed no-op () -> Unit callback.
 */
object MyBetsListPreviewOnRefresh : () -> Unit {
    override fun invoke() {}
}
