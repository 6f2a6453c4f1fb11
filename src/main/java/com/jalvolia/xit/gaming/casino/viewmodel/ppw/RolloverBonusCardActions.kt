package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import com.jalvolia.redux.Action
import java.util.Date

/**
 * Interface representing actions related to a rollover bonus card.
 *
 * These actions define interactions that can be performed on the rollover bonus card,
 * such as updating bonus status, tapping the card, or clicking the info button.
 */
sealed interface RolloverBonusCardActions : Action {
    /**
     * Updates the status of the rollover bonus card with new values.
     *
     * @property amountEarned The amount earned towards the bonus.
     * @property amountNeeded The total amount required to complete the bonus.
     * @property description The description of the bonus.
     * @property expirationDate The date when the bonus expires.
     * @property currency The currency in which the amounts are denominated.
     */
    data class UpdateRolloverBonusStatus(
        val amountEarned: Double,
        val amountNeeded: Double,
        val description: String,
        val expirationDate: Date?,
        val currency: String,
    ) : RolloverBonusCardActions

    /**
     * Represents the action of tapping on the rollover bonus card.
     * This action can be used to trigger UI updates or navigation.
     */
    object TapCard : RolloverBonusCardActions

    /**
     * Represents the action of clicking the info button on the rollover bonus card.
     * This action can be used to display additional information to the user.
     */
    object ClickInfoButton : RolloverBonusCardActions
}
