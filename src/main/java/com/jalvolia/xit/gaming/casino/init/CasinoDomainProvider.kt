package com.jalvolia.xit.gaming.casino.init

/**
 * Web pages, API calls and promotions each get their own base, so they can point at different
 * hosts.
 */
interface CasinoDomainProvider {

    /**
     * The base url for Casino web features.
     */
    val baseUrl: String

    /**
     * The base url for Casino API calls.
     */
    val apiBaseUrl: String

    /**
     * The base url for promotions and opt-in features.
     */
    val promotionsOptInBaseUrl: String
}
