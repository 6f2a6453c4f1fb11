/*
 * Selected leg count, every leg count's pay table, and the fixed wager that payouts are based on.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable

data class PayTableState(
    val selectedLegsAmount: Int,
    val payTableList: List<PayTableItemState>
) {
    companion object {
        const val defaultWager = 10.0
    }
}
