/*
 * Maps numeric component ids to market template builders and holds the shared helpers those
 * builders use to turn offers and outcomes into view models. An offer's outcomes go through
 * toOutcomeViewModels or toOutcomeViewModelsFixedWidth, which pick a label type from the bet offer
 * type. Fixed-width conversion can reduce the outcomes to an away and home pair. Over and yes
 * entries are ordered first, both among outcome view models and among market keys.
 * getSideLabelViewModel and regexPadTo10Digits prepare side labels and sortable line strings.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.model.AssociatedParticipant
import com.jalvolia.xit.gaming.sportsbook.model.MarketType
import com.jalvolia.xit.gaming.sportsbook.model.Offer
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.SideLabelViewModel

/**
 * Interface and helper methods for a Market Template Builder
 */
interface MarketTemplateBuilder {
    /**
     * Turns event offers into template view models, passing both click callbacks through;
     * scoreboard and bottom divider are shown unless a caller turns them off.
     */
    fun build (
        eventOffersList: List<EventOffersViewModel>,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        showScoreboard: Boolean = true,
        showBottomDivider: Boolean = true
    ): List<MarketTemplateViewModel>

    /**
     * Static type helper methods
     */
    companion object Util {
        // Returns null for any id not listed, so callers must handle unsupported components.
        // Several ids share a builder type, and entries with a constructor call create a fresh
        // builder on every lookup.
        fun fromComponentId(componentId: Int): MarketTemplateBuilder? =
            when (componentId) {
                0x000A -> SixPackBuilder
                0x00D2 -> SixPackBuilder
                0x000C -> GamePropsBuilder(2)
                0x00D4 -> GamePropsBuilder(2)
                0x00D6 -> OneWayPropsBuilder()
                0x000B -> GamePropsBuilder(3)
                0x00E7 -> ExpandablePlayerPropBuilder(2)
                0x0136 -> H2HSixPackBuilder
                0x0007 -> CriterionNameColumnBuilder
                0x0008 -> TwoWayPropsBuilder
                0x0012 -> MarketTemplate18Builder
                0x00F0 -> MoveTheLineBuilder
                0x014A -> ExpandablePlayerPropBuilder(1)
                0x001D -> GamePropsBuilder(2, true)
                0x001E -> GamePropsBuilder(3, true)
                0x00CA -> MarketTemplate202Builder()
                0x00CB -> MarketTemplate202Builder(true)
                0x00CC -> OneWayPropsBuilder(true)
                0x00CD -> GamePropsBuilder(styleRightSide = true)

                else -> null
            }

        /**
         * Converts the offer outcomes to outcome view models
         */
        fun Offer.toOutcomeViewModels(
            onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
            labelType: OutcomeViewModel.LabelType = OutcomeViewModel.LabelType.Unknown
        ): List<OutcomeViewModel> = outcomes.map {
            // Each outcome gets the same click listener and label type, so one offer yields a
            // uniformly labelled list.
            it.toOutcomeViewModel(onLeftSideLabelClicked, labelType)
        }.orDefault(emptyList())

        /**
         * Converts the offer outcomes to outcome view models for fixed columns
         * @param onLeftSideLabelClicked the left side label click listener
         * @param isHeadToHead whether the market can be displayed in head to head format
         */
        fun Offer.toOutcomeViewModelsFixedWidth(
            onLeftSideLabelClicked: ((UserActionParams.OnLeftSideLabelClickedParams) -> Unit)?,
            isHeadToHead: Boolean = false,
            participants: List<String>? = null
        ): List<OutcomeViewModel> {
            // Declared as var because the participant branch below can upgrade Unknown to
            // OULineOrNone.
            var labelType = when (betOfferTypeId) {
                MarketType.Spread.betOfferTypeId -> OutcomeViewModel.LabelType.PlusMinusLine
                MarketType.Total.betOfferTypeId -> OutcomeViewModel.LabelType.OULine
                MarketType.Moneyline.betOfferTypeId -> OutcomeViewModel.LabelType.NoLabel
                else -> OutcomeViewModel.LabelType.Unknown
            }

            // An explicit participants list switches on away/home pairing even when no outcome
            // carries an associatedParticipant.
            val hasParticipants = participants != null || outcomes.any { it.associatedParticipant != null }

            val outcomes = if (hasParticipants) {
                // The label type is only upgraded when it was Unknown, so spread, total and
                // moneyline offers keep their own type.
                if (labelType == OutcomeViewModel.LabelType.Unknown) {
                    labelType = OutcomeViewModel.LabelType.OULineOrNone
                }
                val awayOutcome = outcomes.firstOrNull {
                    // With a participants list, index 0 is the away side and matches an outcome
                    // whose label or participant equals it; otherwise Participant1 decides.
                    val participant = participants?.getOrNull(0)
                    if (participant != null) {
                        listOf(it.label, it.participant).contains(participant)
                    } else {
                        it.associatedParticipant == AssociatedParticipant.Participant1
                    }
                }
                val homeOutcome = outcomes.firstOrNull {
                    val participant = participants?.getOrNull(1)
                    if (participant != null) {
                        listOf(it.label, it.participant).contains(participant)
                    } else {
                        it.associatedParticipant == AssociatedParticipant.Participant2
                    }
                }
                // The result always has exactly two slots, away then home. A side with no matching
                // outcome stays null and still becomes a view model.
                listOf(awayOutcome,homeOutcome)
            } else {
                outcomes
            }

            // sortedBy is stable, so only "over" and "yes" (any case) move ahead and the rest keep
            // their order; for example, [Under, Over] becomes [Over, Under].
            return outcomes.map { OutcomeViewModel(it, onLeftSideLabelClicked, labelType, isHeadToHead) }
                .let { viewModels ->
                    viewModels.sortedBy {
                        when (it.outcome?.label?.lowercase()) {
                            "over" -> {
                                0
                            }
                            "yes" -> {
                                0
                            }
                            else -> {
                                1
                            }
                        }
                    }
                }
        }
        /**
         * Converts the outcome to an outcome view model
         */
        fun Outcome.toOutcomeViewModel(
            onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
            labelType: OutcomeViewModel.LabelType = OutcomeViewModel.LabelType.Unknown
        ) = OutcomeViewModel(this, onLeftSideLabelClicked, labelType)

        /**
         * Get the unique [Outcome.label] values from the given [List<Offer>], with "over" and
         * "yes" keys sorted first.
         */
        fun List<Offer>.getMarketKeysFromOutcomes(
            getLabel: (Outcome) -> String? = { it.label }
        ): List<String> = flatMap { it.outcomes }
            .map(getLabel)
            .filterNotNull()
            .distinct()
            .sortedBy {
                // Same ordering rule as the fixed-width outcomes, applied to the distinct labels
                // after nulls are dropped.
                when (it.lowercase()) {
                    "over" -> {
                        0
                    }
                    "yes" -> {
                        0
                    }
                    else -> {
                        1
                    }
                }
            }

        /**
         * Converts the outcome into a [SideLabelViewModel]
         */
        fun OutcomeViewModel.getSideLabelViewModel() = SideLabelViewModel(
            label = (outcome?.participantPlayer.takeIf {
                // The player name is used only if it is non-empty and not already inside the
                // label. For example, player "Player A" with label "Player A Over 20.5" falls back
                // to the label, so the name is not repeated.
                !it.isNullOrEmpty() && outcome?.label?.contains(it) != true
            } ?: outcome?.label).orDefault(outcome?.participant) ?: "",
            imageUrl = outcome?.imageUrl,
            onClick = leftSideLabelNavFun?.let { navFun ->
                outcome?.dkPlayerId?.takeIf { it.isNotBlank() }?.let { dkPlayerId ->
                    { navFun(
                        UserActionParams.OnLeftSideLabelClickedParams(
                            dkPlayerId = dkPlayerId,
                            label = outcome?.participantPlayer.takeIf {
                                // Repeats the label choice made for the displayed text, so the
                                // click params carry the same label the user sees.
                                !it.isNullOrEmpty() && outcome?.label?.contains(it) != true
                            } ?: outcome?.label
                        )
                    ) }
                }
            }
        )

        /**
         * Converts a line number into a string left padded by zeros.
         */
        fun regexPadTo10Digits(label: String?): String? {
            // Null and empty input are returned unchanged, since there are no digits to pad.
            if (label.isNullOrEmpty()) return label
            // Every run of digits is padded separately, so "Over 2.5" becomes "Over
            // 0000000002.0000000005". String sorting then follows numeric order for runs up to ten
            // digits. Longer runs are left as they are because padStart never truncates.
            return Regex("""\d+""").replace(label) { matchResult ->
                val num = matchResult.value
                num.padStart(10, '0')   // left-pad to 10 chars
            }
        }
    }
}
