/*
 * Defines two currency values, USD and CAD, in declaration order.
 */
package com.jalvolia.onedk.balance

enum class Currency {
    USD,
    CAD
}
