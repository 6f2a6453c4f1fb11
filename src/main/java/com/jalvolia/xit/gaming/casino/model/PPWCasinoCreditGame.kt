package com.jalvolia.xit.gaming.casino.model

import java.util.Date

/**
 * A game the player holds restricted casino credits for, as the host hands it to the personal
 * promotions widget.
 */
data class PPWCasinoCreditGame(
    val guid: String,
    val freeCreditAmount: Double,
    val gameImageSource: String,
    val expirationDate: Date?,
)
