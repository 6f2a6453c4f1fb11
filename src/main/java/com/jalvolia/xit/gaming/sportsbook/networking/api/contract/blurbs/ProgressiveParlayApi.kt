/*
 * One progressive-parlay leg block with an optional leg count and its rules, which default to
 * empty.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.blurbs

data class ProgressiveParlayApi(
    val legs: Int? = null,
    val rules: List<RuleApi> = emptyList(),
)
