/*
 * Footer variants for the progressive parlay header: hidden, more picks needed, next-leg odds, or
 * the pick limit reached.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header

sealed class FooterState {
    object Hidden : FooterState()
    object MoreNeeded : FooterState()
    data class ParlayPicked(val nextOdds: String) : FooterState()
    object MaxPicksSelected : FooterState()
}
