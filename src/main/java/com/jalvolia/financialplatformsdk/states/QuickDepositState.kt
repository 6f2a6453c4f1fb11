package com.jalvolia.financialplatformsdk.states

import com.jalvolia.financialplatformsdk.results.FPResult

/**
 * A quick-deposit session's state: its result once the page has given one.
 */
data class QuickDepositState(
    val result: FPResult? = null,
)
