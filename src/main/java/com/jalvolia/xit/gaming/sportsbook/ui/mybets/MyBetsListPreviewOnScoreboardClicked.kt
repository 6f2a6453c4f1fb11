package com.jalvolia.xit.gaming.sportsbook.ui.mybets

/**
 * Ignores the string it receives and does nothing; a fixed no-op callback.
 */
object MyBetsListPreviewOnScoreboardClicked : (String) -> Unit {
    override fun invoke(it: String) {}
}
