package com.jalvolia.xit.gaming.casino.model

import java.util.Date

/**
 * Represents casino credits earned by the user.
 *
 * ### Usage:
 * ```
 * val credits = CasinoCredits(amount = 25.50, expirationDate = Date())
 * ```
 *
 * @property amount The amount of credits.
 * @property expirationDate The expiration date of the credits.
 */
data class CasinoCredits(val amount: Double, val expirationDate: Date)
