package com.jalvolia.xit.gaming.sportsbook.model

/**
 * A same-game parlay held by the host's bet slip: its event and, for a pre-packed one, its
 * pre-pack id.
 */
data class BetSlipSGP(
    val providerEventId: String,
    val prePackId: String? = null,
)
