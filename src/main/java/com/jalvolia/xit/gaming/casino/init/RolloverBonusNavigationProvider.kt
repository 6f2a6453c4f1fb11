package com.jalvolia.xit.gaming.casino.init

/** Interface for rollover bonus navigation operations
 *
 */
interface RolloverBonusNavigationProvider {
    /**
     * Takes no arguments, so no bonus context is passed.
     */
    fun infoButtonClicked()
}
