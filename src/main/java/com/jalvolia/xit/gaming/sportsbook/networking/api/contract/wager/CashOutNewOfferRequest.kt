/*
 * Request body naming a new cash-out offer and the bet it belongs to.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.wager

internal data class CashOutNewOfferRequest(
    val newOfferId: String,
    val betId : String
)
