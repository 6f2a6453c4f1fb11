/*
 * Holds one pot's data, where only amount can be reassigned after construction.
 */
package com.jalvolia.xit.gaming.casino.model

data class Pot(
    val potId: String,
    var amount: Double?,
    val name: String,
    val mustHitByAmount: Double?,
    val mustHitByTime: Long?
)
