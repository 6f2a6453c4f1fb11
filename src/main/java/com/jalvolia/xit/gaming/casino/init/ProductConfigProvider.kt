package com.jalvolia.xit.gaming.casino.init

/**
 * The currency code and its display template are supplied as separate strings.
 */
interface ProductConfigProvider {

    /**
     * Get the active currency code for the current product environment.
     */
    val activeCurrencyCode: String

    /**
     * Get the template for displaying the active currency in the current product environment.
     */
    val activeCurrencyDisplayTemplate: String

    /**
     * Get the footer url for the casino native lobby.
     */
    val casinoNativeLobbyFooterUrl: String
}
