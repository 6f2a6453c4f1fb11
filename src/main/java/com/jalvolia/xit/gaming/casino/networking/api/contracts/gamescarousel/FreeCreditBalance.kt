/*
 * Carries a single Float amount, so fractional values keep float rounding.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.gamescarousel

data class FreeCreditBalance(
    val amount: Float
)
