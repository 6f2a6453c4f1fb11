/*
 * Holds the soonest expiring credit's date and amount, plus a display amount.
 */
package com.jalvolia.xit.gaming.casino.repository.globalcasinocredits

import java.util.Date

class GlobalCreditsStatus(
    val soonToExpireDate: Date,
    val soonToExpireAmount: Double = 0.0,
    val displayAmount: Double = 0.0,
)
