/*
 * Pay table response holding an optional identifier and progressive-parlay leg blocks, which
 * default to an empty list.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.blurbs

data class PayTableResponse(
    val payoutTableId: String? = null,
    val progressiveParlay: List<ProgressiveParlayApi> = emptyList(),
)
