package com.jalvolia.xit.gaming.casino.viewmodel.ppw

/**
 * Represents the state of a rollover bonus card in the UI.
 */
data class RolloverBonusCardState(
    val progressPercentageValue: Int = 0,
    val progressLabel: String = "",
    val description: String = "",
    val expirationDateLabel: String = "",
    val isFrontSideVisible: Boolean = true,
    val backgroundImageSource: String = "",
    val iconImageSource: String = "",
)
