/*
 * Builds fixed sample sportsbook models for previews: an event with two participants, outcomes and
 * their view models, an offer, a six-outcome market template, and a same-game parlay with its
 * selections. The outcome view model builders are built on top of testOutcome.
 * testSixPackViewModel combines testOutcomeViewModels with testEventViewModel. So changing a
 * default in a lower builder changes every value built from it. Ids are fixed strings, except the
 * template id, which is a new random UUID on every call.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.previews

import android.content.Context
import android.widget.Toast
import com.jalvolia.xit.gaming.sportsbook.model.AssociatedParticipant
import com.jalvolia.xit.gaming.sportsbook.model.EventState
import com.jalvolia.xit.gaming.sportsbook.model.InningStatus
import com.jalvolia.xit.gaming.sportsbook.model.MarketType
import com.jalvolia.xit.gaming.sportsbook.model.Offer
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.model.SGPSelection
import com.jalvolia.xit.gaming.sportsbook.model.SameGameParlay
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextOrEmpty
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ParticipantViewModel
import java.util.UUID

/**
 * The unnamed arguments follow the EventViewModel constructor's parameter order: the two nulls,
 * true, the tag set, 1 and InningStatus.Top. Reordering that constructor changes what each of them
 * fills.
 */
fun testEventViewModel(context: Context): EventViewModel =
    EventViewModel(
        "123",
        "DAL Mavericks @ NY Knicks",
        EventState.Live,
        ParticipantViewModel(
            imageUrl =
                "https://cdn.example/static/logos/teams/nba/DAL.png",
            name = "DAL Mavericks",
            shortName = "DAL",
            description = "Player stats",
            record = "50",
        ),
        ParticipantViewModel(
            imageUrl =
                "https://cdn.example/static/logos/teams/nba/NYK.png",
            name = "NY Knicks",
            shortName = "NY",
            description = "Player stats",
            record = "2",
        ),
        null,
        null,
        true,
        setOf(
            TagModels.live,
            TagModels.sgp,
        ),
        1,
        InningStatus.Top,
        eventInfo = listOf("4th Quarter 11:13".toUiTextOrEmpty()),
    ) {

        // The trailing lambda is the constructor's last function parameter. Here it only shows a
        // short toast, so a preview shows the action fired without navigating anywhere.
        Toast
            .makeText(context, "Navigate to Event Page", Toast.LENGTH_SHORT)
            .show()
    }

/**
 * Ids are the indices as strings, so numOutcomes = 3 gives ids "0", "1" and "2", all with the
 * default label, and 0 gives an empty list. Passing isHeadToHead by name picks the first
 * testOutcomeViewModel overload, the only one declaring it.
 */
fun testOutcomeViewModels(numOutcomes: Int, isHeadToHead: Boolean = false): List<OutcomeViewModel> = List(numOutcomes) {
    testOutcomeViewModel(it.toString(), isHeadToHead = isHeadToHead)
}

/**
 * Each label's position becomes its id, e.g. ["Over", "Under"] yields ids "0" and "1". All
 * outcomes share one labelType.
 */
fun testOutcomeViewModels(labels: List<String>, labelType: OutcomeViewModel.LabelType = OutcomeViewModel.LabelType.Unknown): List<OutcomeViewModel> =
    labels.mapIndexed { index, label -> testOutcomeViewModel(index.toString(), label, labelType = labelType) }

/**
 * The default outcome passes a String as its fifth positional argument. That matches only the
 * testOutcome overload taking dkPlayerId and participant, not the one taking
 * associatedParticipant.
 */
fun testOutcomeViewModel(
    id: String = "1",
    label: String = "sel",
    outcome: Outcome = testOutcome(id, label, "-110", 32.5, "11233", "Player"),
    labelType: OutcomeViewModel.LabelType = OutcomeViewModel.LabelType.Unknown,
    isHeadToHead: Boolean = false,
): OutcomeViewModel = OutcomeViewModel(
    outcome = outcome,
    leftSideLabelNavFun = null,
    labelType = labelType,
    isHeadToHead = isHeadToHead,
)

/**
 * Goes through the testOutcome overload with associatedParticipant and the suspended and locked
 * flags. labelType and isHeadToHead are left to the OutcomeViewModel defaults. trueOdds defaults
 * to 0.0 here, while testOutcome itself defaults it to null.
 */
fun testOutcomeViewModel(
    id: String = "1",
    label: String? = "sel",
    odds: String? = "",
    line: Double = 32.5,
    associatedParticipant: AssociatedParticipant? = AssociatedParticipant.Participant1,
    isSuspended: Boolean = false,
    isLocked: Boolean = false,
    trueOdds: Double = 0.0,
): OutcomeViewModel = OutcomeViewModel(
    outcome = testOutcome(
        id = id,
        label = label,
        odds = odds,
        line = line,
        associatedParticipant = associatedParticipant,
        isSuspended = isSuspended,
        isLocked = isLocked,
        trueOdds = trueOdds,
    ),
    leftSideLabelNavFun = null,
)

/**
 * A null odds argument falls back to "-110" through orDefault. participant and dkPlayerId are not
 * set, so they take the Outcome defaults.
 */
fun testOutcome(
    id: String = "1",
    label: String? = "sel",
    odds: String? = "-110",
    line: Double = 32.5,
    associatedParticipant: AssociatedParticipant? = null,
    isSuspended: Boolean = false,
    isLocked: Boolean = false,
    trueOdds: Double? = null,
): Outcome = Outcome(
    id = id,
    label = label,
    line = line,
    oddsAmerican = odds.orDefault("-110"),
    trueOdds = trueOdds,
    isSuspended = isSuspended,
    isLocked = isLocked,
    associatedParticipant = associatedParticipant,
)

/**
 * Player-style overload: it sets participant and dkPlayerId, and leaves trueOdds, the suspended
 * and locked flags and associatedParticipant to the Outcome defaults.
 */
fun testOutcome(
    id: String = "1",
    label: String? = "sel",
    odds: String? = "-110",
    line: Double = 32.5,
    dkPlayerId: String? = "11233",
    participant: String? = "Player",
): Outcome = Outcome(
    id = id,
    label = label,
    line = line,
    oddsAmerican = odds.orDefault("-110"),
    participant = participant,
    dkPlayerId = dkPlayerId,
)

/**
 * Offer id and event id are both fixed to "1". Only the market type's betOfferTypeId is carried
 * over.
 */
fun testOffer(
    label: String = "Offer",
    outcomes: List<Outcome> = emptyList(),
    marketType: MarketType = MarketType.Unknown,
): Offer = Offer(
    id = "1",
    label = label,
    eventId = "1",
    isSuspended = false,
    isLocked = false,
    outcomes = outcomes,
    betOfferTypeId = marketType.betOfferTypeId,
)

/**
 * Six outcomes with ids "0" to "5" and cols set to 3. The context is needed only for the event's
 * toast.
 */
fun testSixPackViewModel(context: Context) = MarketTemplateViewModel(
    id = UUID.randomUUID().toString(),
    oddsPackViewModel = OddsPackViewModel(
        outcomes = testOutcomeViewModels(6),
        cols = 3,
        isDividerVisible = true,
    ),
    subcategoryName = "Subcategory Name",
    event = testEventViewModel(context),
)

/**
 * isInHouseSgp is always false. trueOdds and oddsAmerican are separate arguments, so passing one
 * does not change the other.
 */
fun testSameGameParlay(
    id: String = "1",
    selections: List<SGPSelection> = emptyList(),
    trueOdds: Double = 150.0,
    oddsAmerican: String = "+150",
): SameGameParlay = SameGameParlay(
    id = id,
    selections = selections,
    trueOdds = trueOdds,
    isInHouseSgp = false,
    oddsAmerican = oddsAmerican,
)

/**
 * Event id and market id are fixed to "1", and points stays null unless given.
 */
fun testSGPSelection(
    id: String = "1",
    points: Double? = null,
    selectionName: String = "Under",
    marketName: String = "Total Runs - 1st Inning",
): SGPSelection = SGPSelection(
    id = id,
    points = points,
    eventId = "1",
    marketId = "1",
    selectionName = selectionName,
    marketName = marketName,
)
