package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader

/**
 * A link result: the deep link and its text.
 */
data class SchraderLink(
    val link: String?,
    val description: String?,
)
