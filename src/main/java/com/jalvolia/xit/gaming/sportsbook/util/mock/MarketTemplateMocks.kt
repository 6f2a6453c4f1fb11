/*
 * Builds Offer, Outcome and Event fixtures for market template tests, plus a ready list of four
 * offers. MOCK_OFFERS is assembled from createOffer and createOutcome, and every argument left
 * unset becomes null or an empty string.
 */
package com.jalvolia.xit.gaming.sportsbook.util.mock

import com.jalvolia.xit.gaming.sportsbook.model.AssociatedParticipant
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.MarketType
import com.jalvolia.xit.gaming.sportsbook.model.Offer
import com.jalvolia.xit.gaming.sportsbook.model.Outcome

/**
 * Mock data for tests related to market templates.
 */
object MarketTemplateMocks {

    /**
     * Holds three main offers, one each for Spread, Moneyline and Total, and one non-main Spread
     * offer. All four share participants p1 to p3 with player ids dkP1 to dkP3. The labels
     * alternate over, yes, over, except in offer2, which flips them to yes, over, yes. Each
     * offer's id equals its label, so offer1 has id "offer1".
     */
    val MOCK_OFFERS = listOf(
        createOffer(
            outcomes = listOf(
                createOutcome(participant = "p1", dkPlayerId = "dkP1", label = "over"),
                createOutcome(participant = "p2", dkPlayerId = "dkP2", label = "yes"),
                createOutcome(participant = "p3", dkPlayerId = "dkP3", label = "over")
            ),
            label = "offer1",
            isMain = true,
            betOfferTypeId = MarketType.Spread.betOfferTypeId,
        ),
        createOffer(
            outcomes = listOf(
                createOutcome(participant = "p1", dkPlayerId = "dkP1", label = "yes"),
                createOutcome(participant = "p2", dkPlayerId = "dkP2", label = "over"),
                createOutcome(participant = "p3", dkPlayerId = "dkP3", label = "yes")
            ),
            label = "offer2",
            isMain = true,
            betOfferTypeId = MarketType.Moneyline.betOfferTypeId,
        ),
        createOffer(
            outcomes = listOf(
                createOutcome(participant = "p1", dkPlayerId = "dkP1", label = "over"),
                createOutcome(participant = "p2", dkPlayerId = "dkP2", label = "yes"),
                createOutcome(participant = "p3", dkPlayerId = "dkP3", label = "over")
            ),
            label = "offer3",
            isMain = true,
            betOfferTypeId = MarketType.Total.betOfferTypeId,
        ),
        createOffer(
            outcomes = listOf(
                createOutcome(participant = "p1", dkPlayerId = "dkP1", label = "over"),
                createOutcome(participant = "p2", dkPlayerId = "dkP2", label = "yes"),
                createOutcome(participant = "p3", dkPlayerId = "dkP3", label = "over")
            ),
            label = "offer4",
            isMain = false,
            betOfferTypeId = MarketType.Spread.betOfferTypeId,
        )
    )


    /**
     * The id comes from the label and falls back to "" when the label is null, so all unlabelled
     * offers share the same empty id. The three unnamed nulls fill the constructor parameters that
     * sit between eventId and outcomes.
     */
    fun createOffer(
        eventId: String = "",
        outcomes: List<Outcome>,
        label: String? = null,
        isMain: Boolean? = null,
        betOfferTypeId: Int? = null,
    ) = Offer(
        id = label ?: "",
        label = label,
        eventId = eventId,
        null,
        null,
        null,
        outcomes = outcomes,
        betOfferTypeId = betOfferTypeId,
        isMain = isMain
    )

    /**
     * Forwards to the six-argument overload with criterionName and associatedParticipant set to
     * null.
     */
    fun createOutcome(
        id: String? = null,
        participant: String? = null,
        dkPlayerId: String? = null,
        label: String? = null,
    ) = createOutcome(id, participant, dkPlayerId, label, null, null)

    /**
     * Participant is copied into providerOfferId as well, so participant "p1" also gives
     * providerOfferId "p1".
     */
    fun createOutcome(
        id: String? = null,
        participant: String? = null,
        dkPlayerId: String? = null,
        label: String? = null,
        criterionName: String? = null,
        associatedParticipant: AssociatedParticipant? = null,
    ) = Outcome(
        id = id,
        label = label,
        criterionName = criterionName,
        providerOfferId = participant,
        participant = participant,
        dkPlayerId = dkPlayerId,
        associatedParticipant = associatedParticipant,
    )

    /**
     * Starts from Event's default instance and overrides only these five fields, so every other
     * field keeps its default value.
     */
    fun createEvent(
        eventId: String = "",
        name: String = "",
        displayGroupId: String = "",
        participant1: String? = null,
        participant2: String? = null,
    ) = Event.Companion.default().copy(
        displayGroupId = displayGroupId,
        eventId = eventId,
        name = name,
        participant1 = participant1,
        participant2 = participant2
    )
}
