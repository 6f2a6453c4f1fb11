package com.jalvolia.financialplatformsdk.results

/**
 * How a quick-deposit session ended, as the deposit page reported it.
 */
sealed class FPResult {
    /** The deposit went through. */
    data object QuickDepositSuccessful : FPResult()

    /** The deposit must go on in the secure deposit flow. */
    data object RedirectToSecureDeposit : FPResult()
}
