package com.jalvolia.xit.gaming.sportsbook.ui.mybets

/**
 * Ignores both strings it receives and does nothing; a fixed no-op callback.
 */
object MyBetsListPreviewOnShareClicked : (String, String) -> Unit {
    override fun invoke(betId: String, betTitle: String) {}
}
