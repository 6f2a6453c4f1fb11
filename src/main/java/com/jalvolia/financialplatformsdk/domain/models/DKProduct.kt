package com.jalvolia.financialplatformsdk.domain.models

/**
 * The product a deposit is made from; [value] is its `product` parameter of the deposit URL.
 */
enum class DKProduct(val value: String) {
    SPORTSBOOK("sportsbook"),
    CASINO("casino"),
}
