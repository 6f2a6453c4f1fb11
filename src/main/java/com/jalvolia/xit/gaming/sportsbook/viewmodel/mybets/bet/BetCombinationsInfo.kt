/*
 * Pairs a list of bet combinations, each a toPay string with a titled BetState status, with a page
 * count and the current page.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

data class BetCombinationsInfo(
    val betCombinations: List<BetCombinations>,
    val pagesCount: Int,
    val currentPage: Int,
) {
    data class BetCombinations(
        val toPay: String,
        val combinations: Combination
    )

    data class Combination(
        val title: String,
        val status: BetState.BetStatusType
    )

}
