package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider

/**
 * Mock for ProductConfigProvider.
 *
 * Returns the currency and footer values held in its mutable properties.
 */
internal class MockProductConfigProvider : ProductConfigProvider {

    /**
     * These are mutable so tests can change them; the getters read them on every access, so
     * changes are seen at once.
     */
    var currencyCode: String = "USD"

    var currencyDisplayTemplate: String = "USD"

    /**
     * Empty by default.
     */
    var nativeLobbyFooterUrl: String = ""

    override val activeCurrencyCode: String
        get() = currencyCode

    override val activeCurrencyDisplayTemplate: String
        get() = currencyDisplayTemplate

    override val casinoNativeLobbyFooterUrl: String
        get() = nativeLobbyFooterUrl
}
