/*
 * One pay table for a given leg count, with its rule rows.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable

data class PayTableItemState(
    val legs: Int,
    val defaultWagerAmount: String,
    val rules: List<RuleState>
)
