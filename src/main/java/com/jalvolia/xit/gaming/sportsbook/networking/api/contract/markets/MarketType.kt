/*
 * Pairs a required integer bet offer type id with an optional id and name.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

data class MarketType(
    val id: String?,
    val betOfferTypeId: Int,
    val name: String?
)
