/*
 * Pairs a name with an optional fallback Environment, allowing chained instances.
 */
package com.jalvolia.networking

data class Environment(
    val name: String,
    val fallback: Environment? = null
)
