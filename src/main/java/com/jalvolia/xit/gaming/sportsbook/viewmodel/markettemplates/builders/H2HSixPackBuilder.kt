/*
 * Turns each event's offers into rows of a three-column odds grid, one row per pair of players.
 * Moneyline offers with outcomes start PlayerMatchUp entries first. Spread offers then join a
 * match-up whose players appear as "A v B" in their label, or start a new one. Total offers attach
 * only to a match-up whose players appear as "A & B". Each match-up goes through
 * SixPackBuilder.getSixPack in spread, total, moneyline order, and only an event's first row
 * carries the column headers and event info.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.getSideLabelViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel.Companion.shouldShowDividerForIndex
import com.jalvolia.xit.gaming.sportsbook.model.MarketType
import com.jalvolia.xit.gaming.sportsbook.model.Offer
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextList
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel

object H2HSixPackBuilder : MarketTemplateBuilder {

    /**
     * Takes its players from the first and second outcome labels of the seeding offer, using ""
     * when an outcome is absent. It stores the offer as moneyline or spread by its type, and any
     * other type leaves all three slots null.
     */
    private class PlayerMatchUp(moneylineOrSpread: Offer) {
        val player1: String
        val player2: String
        var moneyline: Offer? = null
        var spread: Offer? = null
        var total: Offer? = null

        init {
            player1 = moneylineOrSpread.outcomes.firstOrNull()?.label ?: ""
            player2 = moneylineOrSpread.outcomes.drop(1).firstOrNull()?.label ?: ""
            when (MarketType.fromBetOfferTypeId(moneylineOrSpread.betOfferTypeId)) {
                MarketType.Moneyline -> moneyline = moneylineOrSpread
                MarketType.Spread -> spread = moneylineOrSpread
                else -> {}
            }
        }

        /**
         * A null label never matches. Names may appear in either order as a substring, so with
         * players A and B a label "B v A Handicap" matches.
         */
        fun isSpreadForPlayerMatchUp(offer: Offer): Boolean {
            val normalizedLabel = offer.label ?: return false
            return normalizedLabel.contains("$player1 v $player2") ||
                normalizedLabel.contains("$player2 v $player1")
        }

        /**
         * Matches the same way as spreads but with " & " between names, so "A & B Total" matches
         * while "A v B" does not.
         */
        fun isTotalForPlayerMatchUp(offer: Offer): Boolean {
            val normalizedLabel = offer.label ?: return false
            return normalizedLabel.contains("$player1 & $player2") ||
                normalizedLabel.contains("$player2 & $player1")
        }
    }

    override fun build(
        eventOffersList: List<EventOffersViewModel>,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        showScoreboard: Boolean,
        showBottomDivider: Boolean
    ): List<MarketTemplateViewModel> {
        return mutableListOf<MarketTemplateViewModel>().apply {
            // Rows from each event are appended in input order. shouldShowDividerForIndex decides
            // whether that event may show a divider at all.
            eventOffersList.forEachIndexed { index, eventOffersViewModel ->
                addAll(
                    createSixPackViewModel(
                        eventOffersViewModel,
                        onLeftSideLabelClicked,
                        onEventClicked,
                        showScoreboard,
                        showBottomDivider = eventOffersList.shouldShowDividerForIndex(index,
                            showBottomDivider
                        )
                    )
                )
            }
        }.toList()
    }

    private fun createSixPackViewModel(
        eventOffersViewModel: EventOffersViewModel,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        showScoreboard: Boolean,
        showBottomDivider: Boolean
    ): List<MarketTemplateViewModel> {
        // Moneylines are read first so that spreads and totals found later can attach to their
        // match-ups.
        val playerMatchUps = eventOffersViewModel.offers
            .filter {
                MarketType.fromBetOfferTypeId(it.betOfferTypeId) == MarketType.Moneyline && it.outcomes.any()
            }
            .map { PlayerMatchUp(it) }
            .toMutableList()

        eventOffersViewModel.offers
            .filter {
                MarketType.fromBetOfferTypeId(it.betOfferTypeId) == MarketType.Spread && it.outcomes.any()
            }.forEach { spreadOffer ->
                playerMatchUps.find { it.isSpreadForPlayerMatchUp(spreadOffer) }?.apply {
                    spread = spreadOffer
                } ?: playerMatchUps.add(PlayerMatchUp(spreadOffer))
            }

        // Totals have no outcome check. A total that matches no match-up is dropped, and a later
        // matching total replaces an earlier one.
        eventOffersViewModel.offers
            .filter { MarketType.fromBetOfferTypeId(it.betOfferTypeId) == MarketType.Total }
            .forEach { totalOffer ->
                playerMatchUps.find {
                    it.isTotalForPlayerMatchUp(totalOffer)
                }?.total = totalOffer
            }

        return playerMatchUps.mapIndexed { index, playerMatchUp ->
            val player1 = playerMatchUp.player1
            val player2 = playerMatchUp.player2
            val sixPackViewModels = SixPackBuilder.getSixPack(
                listOfNotNull(
                    playerMatchUp.spread,
                    playerMatchUp.total,
                    playerMatchUp.moneyline
                ),
                onLeftSideLabelClicked,
                true,
                listOf(
                    player1,
                    player2
                )
            ).flatten()

            // Finds the cells whose outcome label equals a player name, so these side labels come
            // from the moneyline outcomes when their labels match the names.
            val player1MoneylineSideLabel =
                sixPackViewModels.find { it.outcome?.label == player1 }?.getSideLabelViewModel()
            val player2MoneylineSideLabel =
                sixPackViewModels.find { it.outcome?.label == player2 }?.getSideLabelViewModel()
            val sideLabels = listOfNotNull(
                player1MoneylineSideLabel,
                player2MoneylineSideLabel
            )

            // Column headers and event info are shown only on the first match-up row
            val isHeaderLabelRow = index == 0
            val headerLabels = if (isHeaderLabelRow) {
                listOf("Spread", "Total", "Moneyline")
            } else {
                null
            }
            val eventViewModel = if (isHeaderLabelRow) {
                EventViewModel.fromModels(eventOffersViewModel.event, onEventClicked)
            } else {
                null
            }
            // With event id "e1" and players A and B, the id is "e1-A-B". The divider shows only
            // on the event's last row, and left labels only when both players were found.
            // showVersus is true unless the event name contains "@". On later rows the event is
            // null, so the name is "" and showVersus is true.
            MarketTemplateViewModel(
                id = "${eventOffersViewModel.id}-$player1-$player2",
                oddsPackViewModel = OddsPackViewModel(
                    outcomes = sixPackViewModels,
                    cols = 3,
                    isDividerVisible = showBottomDivider && index == playerMatchUps.lastIndex,
                    keys = headerLabels?.toUiTextList(),
                    leftSideLabels = sideLabels.takeIf { it.size == 2 },
                    showVersus = !(eventViewModel?.eventName ?: "").contains("@")
                ),
                event = eventViewModel,
                showScoreboard = showScoreboard
            )
        }
    }
}
