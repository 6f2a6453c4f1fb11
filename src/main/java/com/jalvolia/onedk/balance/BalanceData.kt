package com.jalvolia.onedk.balance

/**
 * The user's balance as the header shows it (see [formatNumber]).
 */
data class BalanceData(val amount: Double, val currency: Currency)
