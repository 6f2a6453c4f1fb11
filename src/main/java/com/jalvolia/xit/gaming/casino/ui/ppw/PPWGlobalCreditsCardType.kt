/*
 * Lists the states a global-credits card can be in.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

enum class PPWGlobalCreditsCardType {
    IN_PROGRESS,
    EXPIRED,
    COMPLETED
}
