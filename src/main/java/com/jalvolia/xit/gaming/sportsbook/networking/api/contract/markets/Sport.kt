/*
 * Holds a sport's id, display name and sort position as plain data.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

data class Sport(
    val id: String,
    val name: String,
    val sortOrder: Int,
)
