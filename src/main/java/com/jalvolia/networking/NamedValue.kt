package com.jalvolia.networking

/**
 * A name and its value, as a default query parameter or header of a [BaseDomain].
 */
data class NamedValue(
    val name: String,
    val value: String,
)
