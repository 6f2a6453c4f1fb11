/*
 * Exposes the progressive parlay tab index, null when none is set.
 */
package com.jalvolia.xit.gaming.sportsbook.init

interface ProgressiveParlayConfigProvider {
    val progressiveParlayTabIndex: Int?
}
