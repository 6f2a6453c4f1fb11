package com.jalvolia.financialplatformsdk.domain.models

/**
 * The deposit page's colours; [value] is its `colorMode` parameter of the deposit URL.
 */
enum class ColorMode(val value: String) {
    DARK("dark"),
    LIGHT("light"),
}
