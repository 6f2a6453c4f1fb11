package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader

/**
 * A link result: the deep link, its text and its id (which tracking reports as navLinkId).
 */
data class SchraderLink(
    val link: String?,
    val description: String?,
    val linkId: String? = null,
)
