/*
 * Formats amounts as currency strings, with or without an explicit currency code; every overload
 * keeps extra characters unless asked otherwise.
 */
package com.jalvolia.xit.gaming.sportsbook.init

interface CurrencyFormatProvider {
    fun format(amount: Double, currencyCode: String, shouldRemoveExtraCharacters: Boolean = false): String
    fun format(amount: Double, shouldRemoveExtraCharacters: Boolean = false): String

    fun formatNoDoubleZeros(
        amount: Double,
        shouldRemoveExtraCharacters: Boolean = false,
    ): String
}
