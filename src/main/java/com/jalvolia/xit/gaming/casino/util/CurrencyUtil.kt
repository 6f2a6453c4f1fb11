/*
 * Turns amounts into display strings: a compact form capped at 100K+, a full comma-grouped form
 * with chosen decimals, and a mapper from currency code to the template both fill. Each formatter
 * uses a US-locale DecimalFormat with half-up rounding and puts its text in place of the
 * template's %s.
 */
package com.jalvolia.xit.gaming.casino.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Example: 1234.5 gives $1.2K, 150.4 gives $150, 12.00 gives $12 and 12.5 gives $12.50, since a
 * trailing .00 is stripped.
 */
fun formatTruncatedCurrency(amount: Double, currencyDisplayTemplate: String = "$%s"): String {
    if (amount > 100000) {
        return String.format(currencyDisplayTemplate, "100K+")
    }

    val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat?
    formatter?.let {
        it.roundingMode = RoundingMode.HALF_UP
        val truncatedValue = if (amount >= 1000) {
            it.applyPattern("0.#K")
            amount / 1000
        } else if (amount >= 100) {
            it.applyPattern("0")
            amount
        } else {
            it.applyPattern("0.00")
            amount
        }
        val currencyString = it.format(truncatedValue).replace("\\.00$".toRegex(), "")
        return String.format(currencyDisplayTemplate, currencyString)
    } ?: return String.format(currencyDisplayTemplate, amount)
}

/**
 * Example: 1234.5 with two decimal places gives $1,234.50; with the default of zero it gives
 * $1,235.
 */
fun formatFullNumberCurrency(amount: Double, currencyDisplayTemplate: String = "$%s", decimalPlaces: Int = 0): String {
    val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat?
    val decimalFormat = if(decimalPlaces > 0) "." + "0".repeat(decimalPlaces) else ""

    formatter?.let {
        it.roundingMode = RoundingMode.HALF_UP
        it.applyPattern("#,##0" + decimalFormat)
        return String.format(currencyDisplayTemplate, it.format(amount))
    } ?: return String.format(currencyDisplayTemplate, amount)
}

fun mapCurrencyCodeToCurrencyDisplayTemplate(currencyCode: String): String {
    return when (currencyCode) {
        "USD" -> "$%s" // USD has no suffix
        else -> "$%s $currencyCode" // e.g. $9 CAD
    }
}
