package com.jalvolia.financialplatformsdk.domain.models

/**
 * Why the deposit page is opened; [value] is its `flow` parameter of the deposit URL.
 */
enum class DepositFlowType(val value: String) {
    /** The user chose to deposit. */
    DEPOSIT("deposit"),

    /** The user lacks funds for a bet or game; the amount goes in `fundsNeeded`. */
    INSUFFICIENT_FUNDS("insufficientFunds"),
}
