/*
 * Holds one market row's display data (player, line odds, both teams and the over/under outcome
 * buttons) and offers a default placeholder row.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem

data class MarketListItemState(
    val id: String,
    val displayOrder: Int = UNKNOWN_DISPLAY_ORDER,
    val playerInfo: PlayerInfoState,
    val lineOdds: String,
    val homeTeam: TeamInfoState,
    val awayTeam: TeamInfoState,
    val overBetButtonState: OutcomeState,
    val underBetButtonState: OutcomeState
) {
    companion object {
        /**
         * Used as the display order whenever none is passed to the constructor, as in default().
         */
        private const val UNKNOWN_DISPLAY_ORDER = -1

        /**
         * Builds a placeholder row with blank text fields and both outcome buttons in the Locked
         * view state.
         */
        fun default(): MarketListItemState =
            MarketListItemState(
                id = "",
                playerInfo = PlayerInfoState("", ""),
                lineOdds = "",
                homeTeam = TeamInfoState(""),
                awayTeam = TeamInfoState(""),
                overBetButtonState = OutcomeState(
                    viewState = OutcomeViewState.Locked
                ),
                underBetButtonState = OutcomeState(
                    viewState = OutcomeViewState.Locked
                ),
            )
    }
}
