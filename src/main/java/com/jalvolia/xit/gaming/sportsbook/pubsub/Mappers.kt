/*
 * Converts Longshot sports-data entities into the API contract types for bet offers, and into the
 * app's flattened offer and Event models. The builders nest: toApiEvent calls toApiEventStatus and
 * toApiEventScorecard, and those call the scorecard and LiveScoreData converters. The copyWith
 * extensions do something different: they merge an incoming Longshot update into an existing
 * OfferFlat or Event, deciding field by field whether to keep or replace. No function holds state,
 * so the order of calls does not matter.
 */
package com.jalvolia.xit.gaming.sportsbook.pubsub

import com.jalvolia.longshot.contract.sportsdata.entities.EventScorecard
import com.jalvolia.longshot.contract.sportsdata.entities.EventStatus
import com.jalvolia.longshot.contract.sportsdata.entities.LiveScoreData
import com.jalvolia.longshot.contract.sportsdata.entities.LongshotEvent
import com.jalvolia.longshot.contract.sportsdata.entities.LongshotMarket
import com.jalvolia.longshot.contract.sportsdata.entities.Outcomes
import com.jalvolia.longshot.contract.sportsdata.entities.Scorecard
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.EventState
import com.jalvolia.xit.gaming.sportsbook.model.LiveEventInfo
import com.jalvolia.xit.gaming.sportsbook.model.flatten.OfferFlat
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEvent
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEventScorecard
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOffer
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOutcome
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiScorecard
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.MainScorecard
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ScorecardMetadata
import com.jalvolia.longshot.contract.sportsdata.entities.EventStatus as ApiEventStatus
import com.jalvolia.longshot.contract.sportsdata.entities.LiveScoreData as ApiLiveScoreData

/**
 * Fields that Longshot has no value for are set to null. The group ids are turned into text
 * through string templates, so a null id becomes the text "null". A null eventId becomes empty
 * through orEmpty instead. Team short names come from team1 and team2 and are null when that team
 * is absent.
 */
fun LongshotEvent.toApiEvent() = ApiEvent(
    displayGroupName = null,
    eventId = this.eventId.orEmpty(),
    displayGroupId = "${this.displayGroupId}",
    eventGroupId = "${this.eventGroupId}",
    eventGroupName = this.eventGroupName,
    name = this.name,
    shortName = null,
    nameIdentifier = null,
    startDate = this.startDate,
    teamName1 = this.teamName1,
    teamName2 = this.teamName2,
    teamShortName1 = this.team1?.shortName,
    teamShortName2 = this.team2?.shortName,
    eventStatus = this.eventStatus?.toApiEventStatus(),
    eventScorecard = this.eventScorecard?.toApiEventScorecard(),
    mediaList = null,
    liveBettingOffered = null,
    liveBettingEnabled = null,
    featured = null,
    isSameGameParlayEligible = this.isSameGameParlayEligible,
    tags = this.tags,
    flashBetOfferCount = null,
    eventAttributes = null,
    eventMetadata = null,
    settlementDate = null,
)

/**
 * The EventStatus and ApiEventStatus imports alias the same class, so this makes a field-by-field
 * copy of the clock, period and score values.
 */
fun EventStatus.toApiEventStatus() = ApiEventStatus(
    state = this.state,
    isClockDisabled = this.isClockDisabled,
    period = this.period,
    minute = this.minute,
    second = this.second,
    isClockRunning = this.isClockRunning,
    homeTeamScore = this.homeTeamScore,
    awayTeamScore = this.awayTeamScore,
    liveInfo = this.liveInfo,
)

/**
 * A null scoreCards list stays null rather than becoming empty.
 */
fun EventScorecard.toApiEventScorecard() = ApiEventScorecard(
    mainScorecard = this.mainScorecard?.toMainScorecard(),
    scoreCards = null,
    scorecards = this.scoreCards?.map { it.toApiScorecard() },
    scorecardComponentId = this.scorecardComponentId
)

/**
 * Both liveScoreData and metadata are read from the same liveScoreData. The serve and baseball
 * fields go into liveScoreData, and the American football down and yardage fields go into
 * metadata. Both are null when the source has no live score data.
 */
fun Scorecard.toMainScorecard() = MainScorecard(
    displayName = this.displayName,
    intervalName = this.intervalName,
    intervalNumber = this.intervalNumber,
    firstTeamScore = this.firstTeamScore,
    secondTeamScore = this.secondTeamScore,
    liveInfo = this.liveInfo,
    liveScoreData = this.liveScoreData?.toApiLiveScoreData(),
    metadata = this.liveScoreData?.toApiScorecardMetadata()
)

/**
 * Each entry of the scorecards list uses this plain form, which drops the live score data that
 * toMainScorecard keeps.
 */
fun Scorecard.toApiScorecard() = ApiScorecard(
    displayName = this.displayName,
    intervalName = this.intervalName,
    intervalNumber = this.intervalNumber,
    firstTeamScore = this.firstTeamScore,
    secondTeamScore = this.secondTeamScore,
    liveInfo = this.liveInfo
)

/**
 * Copies only the serve and baseball fields. The two type names alias one class.
 */
fun LiveScoreData.toApiLiveScoreData() = ApiLiveScoreData(
    onServe = this.onServe,
    baseballBase = this.baseballBase,
    baseballOuts = this.baseballOuts
)

/**
 * Builds scorecard metadata from the American football fields of the same source that
 * toApiLiveScoreData reads.
 */
fun LiveScoreData.toApiScorecardMetadata() = ScorecardMetadata(
    americanFootballCurrentDown = this.americanFootballCurrentDown,
    americanFootballYardsToGo = this.americanFootballYardsToGo,
    americanFootballYardLine = this.americanFootballYardLine,
    americanFootballPossession = this.americanFootballPossession
)

/**
 * main keeps the market's own flag. Missing outcomes become an empty list, and toString on a null
 * id gives "null". Longshot gives no open state, criterion or sequence, so those stay null.
 */
fun LongshotMarket.toBetOffers(eventGroupId: String): ApiOffer = ApiOffer(
    providerOfferId = this.providerOfferId.orEmpty(),
    eventId = this.eventId.toString(),
    eventGroupId = eventGroupId,
    label = this.label,
    isSuspended = this.isSuspended,
    isOpen = null,
    offerSubcategoryId = this.offerSubcategoryId,
    isSubcategoryFeatured = null,
    betOfferTypeId = this.betOfferTypeId,
    providerCriterionId = null,
    outcomes = this.outcomes?.map { it.toApiOutcome() } ?: emptyList(),
    extra = null,
    additionalInformation = null,
    offerUpdateState = null,
    offerSequence = null,
    source = null,
    displayGroupId = this.displayGroupId.toString(),
    main = this.main,
    dkPlayerId = this.dkPlayerId,
    offerGroupIndex = 0
)

/**
 * Keeps outcome ids, not whole outcomes, in the market's order, and a market with no outcomes
 * gives an empty list. main is always true here, whatever the market's flag, and offerGroupIndex
 * is always 0.
 */
fun LongshotMarket.toOfferFlat(): OfferFlat = OfferFlat(
    id = this.providerOfferId.orEmpty(),
    label = this.label,
    eventId = this.eventId.orEmpty(),
    main = true,
    isSuspended = this.isSuspended,
    extra = null,
    outcomes = this.outcomes?.map { it.providerOutcomeId.orEmpty() } ?: emptyList(),
    betOfferTypeId = this.betOfferTypeId,
    isLocked = null,
    offerGroupIndex = 0,
    offerSubcategoryId = this.offerSubcategoryId,
    eventGroupId = this.eventGroupId,
)

/**
 * id, label, eventId, isSuspended and betOfferTypeId take the market's value only when it is not
 * null, so a partial update keeps earlier values. Outcome ids are appended and then deduplicated
 * in first-seen order, so ids are only ever added. For example, current ["a","b"] plus market
 * outcomes ["b","c"] gives ["a","b","c"]. Every other field keeps this offer's value.
 */
fun OfferFlat.copyWith(market: LongshotMarket): OfferFlat = this.copy(
    id = market.providerOfferId ?: this.id,
    label = market.label ?: this.label,
    eventId = market.eventId ?: this.eventId,
    main = this.main,
    isSuspended = market.isSuspended ?: this.isSuspended,
    extra = this.extra,
    outcomes = (this.outcomes + (market.outcomes?.map { it.providerOutcomeId.orEmpty() } ?: emptyList())).distinct(),
    betOfferTypeId = market.betOfferTypeId ?: this.betOfferTypeId,
    isLocked = this.isLocked,
    offerGroupIndex = this.offerGroupIndex,
    offerSubcategoryId = this.offerSubcategoryId,
    eventGroupId = this.eventGroupId,
)

/**
 * The unboosted outcome and the player id are never set from Longshot outcomes and stay null.
 */
fun Outcomes.toApiOutcome(): ApiOutcome = ApiOutcome(
    providerOutcomeId = this.providerOutcomeId,
    providerOfferId = this.providerOfferId,
    label = this.label,
    oddsAmerican = this.oddsAmerican,
    oddsDecimalDisplay = this.oddsDecimalDisplay,
    oddsDecimal = this.oddsDecimal,
    oddsFractional = this.oddsFractional,
    line = this.line,
    participant = this.participant,
    criterionName = this.criterionName,
    hidden = this.hidden,
    unboostedOutcome = null,
    main = this.main,
    dkPlayerId = null,
    tags = this.tags
)

/**
 * Merge Event with changes from Longshot. Update Event for updated:
 * - displayGroupId
 * - eventId
 * - name
 * - state
 * - prepack and streaming tags
 */
fun Event.copyWith(event: LongshotEvent): Event =
    this.copy(
        displayGroupId = event.displayGroupId?.toString().orEmpty(),
        eventId = event.eventId.orEmpty(),
        name = event.name.orEmpty(),
        eventState = EventState.fromApi(event.eventStatus?.state),
        isPreMatchPrePack = event.tags?.contains("PrePack") == true,
        isLivePrePack = event.tags?.contains("LivePrePack") == true,
        isLiveStreaming = event.tags?.contains("LiveStreaming") == true,
        startDate = event.startDate,
        liveEventInfo = if (event.eventScorecard != null) LiveEventInfo.fromApi(event, true) else this.liveEventInfo,
        participant1ShortName = event.team1?.shortName,
        participant2ShortName = event.team2?.shortName,
        tagKeys = event.tags,
    )
