package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.EventOffers
import com.jalvolia.xit.gaming.sportsbook.model.IconMap
import com.jalvolia.xit.gaming.sportsbook.model.LeagueSubcategory
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.model.flatten.EventGroupSubcategoryFlat
import com.jalvolia.xit.gaming.sportsbook.model.flatten.OfferFlat
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Category
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Subcategory
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LeagueSubcategoryPair
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.LeagueHeaderViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.LoadingSkeletonItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListEmptyItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListErrorItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListExpandableHeaderItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListLeagueHeaderItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListViewMoreItem

/**
 * Builds the rows of a market list: an event's markets by subcategory, or a live subcategory's
 * markets by league.
 */
object MarketListBuilder {

    /**
     * Each subcategory of [subcategories] gives a heading that expands or collapses it; an
     * expanded one is followed by its markets, laid out by the market template of the
     * subcategory's component id. An expanded subcategory with no markets, or with a component id
     * no template knows, gives a row that refreshes the page.
     */
    fun getMarketListWithExpandableSubcategoryHeaders(
        expandedSubcategoriesProp: List<Int>,
        subcategories: List<Subcategory>,
        eventOffersBySubcategoryMap: Map<Int, EventOffers>,
        onSubcategoryToggleClicked: (categoryId: Int, subcategoryId: Int) -> Unit,
        currentEvent: Event,
        category: Category,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        refresh: (RefreshAction) -> Unit,
    ): List<MarketListItem> = subcategories.flatMap { subcategory ->
        val isExpanded = subcategory.id in expandedSubcategoriesProp
        val heading = MarketListExpandableHeaderItem(
            id = "${category.id}-${subcategory.id}",
            name = subcategory.name,
            isExpanded = isExpanded,
            onExpanded = { onSubcategoryToggleClicked(category.id, subcategory.id) },
        )
        if (!isExpanded) return@flatMap listOf(heading)
        val offers = eventOffersBySubcategoryMap[subcategory.id]?.offers?.values?.toList().orEmpty()
        val markets = MarketTemplateBuilder.fromComponentId(subcategory.componentId)
            ?.takeIf { offers.isNotEmpty() }
            ?.build(
                eventOffersList = listOf(
                    EventOffersViewModel(
                        event = currentEvent,
                        offers = offers,
                        subcategoryId = subcategory.id,
                        maintainSelections = eventOffersBySubcategoryMap[subcategory.id]?.maintainSelections ?: false,
                    ),
                ),
                onLeftSideLabelClicked = onLeftSideLabelClicked,
                // The page already shows this event.
                onEventClicked = {},
            )
        listOf(heading) + (
            markets ?: listOf(
                MarketListErrorItem(
                    id = "${heading.id}-error",
                    isCondensed = true,
                    onRefresh = { refresh(RefreshAction.RepositoryRefresh) },
                ),
            )
        )
    }

    /**
     * Builds the rows of a list of events' offers (search results): the offers of each subcategory
     * and league, laid out by the subcategory's market template, under a league heading when
     * [showSubcategoryHeader]. The heading's [ctaText] action opens the league; event rows open
     * the event and player labels the player. With [hasViewMoreOption] a "view more" row follows
     * the list, so its last market has no bottom divider. [leagueName] names a league by its id.
     */
    fun getListItemsFromEventOffers(
        eventOffersList: List<Pair<Subcategory, EventOffers>>,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        hasViewMoreOption: Boolean,
        ctaText: String? = null,
        showSubcategoryHeader: Boolean = true,
        leagueName: (leagueId: String) -> String = { it },
    ): List<MarketListItem> {
        val groups = eventOffersList
            .filter { (_, eventOffers) -> eventOffers.event != null }
            .groupBy { (subcategory, eventOffers) -> subcategory.id to eventOffers.event!!.eventGroupId }
            .values
        return groups.flatMapIndexed { index, pairs ->
            val subcategory = pairs.first().first
            val event = pairs.first().second.event!!
            val heading = MarketListLeagueHeaderItem(
                id = "league-${subcategory.id}-${event.eventGroupId}",
                name = leagueName(event.eventGroupId),
                sportId = event.displayGroupId,
                leagueId = event.eventGroupId,
                ctaText = ctaText,
                ctaOnTap = ctaText?.let {
                    { onLeagueClicked(UserActionParams.OnLeagueClickedParams(event.displayGroupId, event.eventGroupId, it)) }
                },
            )
            val markets = MarketTemplateBuilder.fromComponentId(subcategory.componentId)?.build(
                eventOffersList = pairs.map { (_, eventOffers) ->
                    EventOffersViewModel(
                        event = eventOffers.event!!,
                        offers = eventOffers.offers.values.toList(),
                        subcategoryId = subcategory.id,
                        subcategoryName = subcategory.name,
                        maintainSelections = eventOffers.maintainSelections,
                    )
                },
                onLeftSideLabelClicked = onLeftSideLabelClicked,
                onEventClicked = onEventClicked,
                showBottomDivider = !(hasViewMoreOption && index == groups.size - 1),
            ).orEmpty()
            (if (showSubcategoryHeader) listOf(heading) else emptyList()) + markets
        }
    }

    /**
     * The live in-game list of one subcategory: each league's header, which opens the league or
     * expands and collapses it, then, for an expanded league, its events' markets laid out by the
     * template of the league's component id, or a loading, error or empty row while the league's
     * own load says so. The error and empty rows refresh that league only.
     */
    fun getMarketListWithExpandableLeagueHeaders(
        leagueExpandedStatuses: List<SportLeaguePair>,
        marketLoadingStates: Map<LeagueSubcategoryPair, RepositoryState>,
        leagues: List<LeagueSubcategory>,
        onLeagueHeaderClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
        onToggleLeagueHeader: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit,
        onToggleMarketLabel: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        events: Map<String, Event>,
        onGameCardClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        onRetryLeagueMarketClicked: (RefreshAction) -> Unit,
    ): List<MarketListItem> = leagues.flatMap { league ->
        val isExpanded = SportLeaguePair(league.sportId, league.leagueId) in leagueExpandedStatuses
        val header = LeagueHeaderViewModel(
            leagueId = league.leagueId,
            name = league.leagueName,
            icon = IconMap.fromLeagueIds(league.leagueId, league.sportId),
            isExpanded = isExpanded,
            navFunction = { text ->
                onLeagueHeaderClicked(UserActionParams.OnLeagueClickedParams(league.sportId, league.leagueId, text))
            },
            onLeagueExpansionToggled = { expanded ->
                onToggleLeagueHeader(
                    UserActionParams.OnLeagueExpansionToggledParams(
                        isExpanded = expanded,
                        sportId = league.sportId,
                        subcategoryId = league.subcategoryId,
                        leagueId = league.leagueId,
                        leagueName = league.leagueName,
                    ),
                )
            },
        )
        if (!isExpanded) return@flatMap listOf(header)

        val itemId = "${header.id}-${league.subcategoryId}"
        val onRefresh = {
            onRetryLeagueMarketClicked(RefreshAction.LeagueRefresh(league.sportId, league.subcategoryId, league.leagueId))
        }
        // An event missing from the league's offers is looked up among the subcategory's events.
        val markets = MarketTemplateBuilder.fromComponentId(league.componentId)?.build(
            eventOffersList = league.eventOffers.values.mapNotNull { eventOffers ->
                (eventOffers.event ?: events[eventOffers.eventId])?.let { event ->
                    EventOffersViewModel(
                        event = event,
                        offers = eventOffers.offers.values.toList(),
                        subcategoryId = league.subcategoryId,
                        subcategoryName = league.subcategoryName,
                    )
                }
            },
            onLeftSideLabelClicked = onToggleMarketLabel,
            onEventClicked = onGameCardClicked,
        ).orEmpty()
        listOf(header) + when (marketLoadingStates[LeagueSubcategoryPair(league.leagueId, league.subcategoryId)]) {
            RepositoryState.Loading -> listOf(LoadingSkeletonItem(itemId, league.componentId))
            RepositoryState.Error -> listOf(MarketListErrorItem("$itemId-error", isCondensed = true, onRefresh = onRefresh))
            else -> markets.ifEmpty {
                listOf(MarketListEmptyItem("$itemId-empty", isCondensed = true, onRefresh = onRefresh))
            }
        }
    }

    /**
     * The team's upcoming events: for each subcategory, the markets of its events other than
     * [featuredEventId] (shown on its own above), laid out by the subcategory's market template.
     * With [shouldTruncate] and until [isViewMoreRequired], only the first
     * [truncateSubcategorySize] subcategories show, followed by a "view more" row that calls
     * [onTruncateClicked]. A tap on an outcome's label reports the outcome, then its player.
     */
    fun buildUpcomingEventsMarketList(
        eventGroupSubcategories: List<EventGroupSubcategoryFlat>,
        events: Map<String, Event>,
        offers: Map<String, OfferFlat>,
        outcomes: Map<String, Outcome>,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        onOutcomeClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        onPlayerClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        shouldTruncate: Boolean,
        isViewMoreRequired: Boolean,
        onTruncateClicked: () -> Unit,
        truncateSubcategorySize: Int,
        featuredEventId: String?,
    ): List<MarketListItem> = truncated(
        eventGroupSubcategories, "upcoming", shouldTruncate, isViewMoreRequired, onTruncateClicked, truncateSubcategorySize,
    ) { subcategory ->
        subcategory.markets(
            events = events,
            offers = offers,
            outcomes = outcomes,
            excludedEventId = featuredEventId,
            onLeftSideLabelClicked = { params ->
                onOutcomeClicked(params)
                onPlayerClicked(params)
            },
            onEventClicked = onEventClicked,
            showScoreboard = true,
        )
    }

    /**
     * The subcategories of one section of a page ([parentTitle] keys its rows): each gives a
     * heading that expands or collapses it through [onSubcategoryToggle] (after
     * [onSubcategoryClicked]); an expanded one is followed by its events' markets, laid out by its
     * market template. With [shouldTruncate] and until [isViewMoreRequired], only the first
     * [truncateSubcategorySize] subcategories show, followed by a "view more" row that calls
     * [onTruncateClicked].
     */
    fun buildEventGroupSubcategoryMarketList(
        parentTitle: String,
        eventGroupSubcategories: List<EventGroupSubcategoryFlat>,
        events: Map<String, Event>,
        offers: Map<String, OfferFlat>,
        outcomes: Map<String, Outcome>,
        onSubcategoryToggle: (subcategoryId: Int, isExpanded: Boolean) -> Unit,
        onSubcategoryClicked: (EventGroupSubcategoryFlat) -> Unit,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        onOutcomeClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        shouldTruncate: Boolean,
        isViewMoreRequired: Boolean,
        onTruncateClicked: () -> Unit,
        truncateSubcategorySize: Int,
        showScoreboard: Boolean = true,
    ): List<MarketListItem> = truncated(
        eventGroupSubcategories, parentTitle, shouldTruncate, isViewMoreRequired, onTruncateClicked, truncateSubcategorySize,
    ) { subcategory ->
        val heading = MarketListExpandableHeaderItem(
            id = "$parentTitle-${subcategory.subcategoryId}",
            name = subcategory.name,
            isExpanded = subcategory.isExpanded,
            onExpanded = {
                onSubcategoryClicked(subcategory)
                onSubcategoryToggle(subcategory.subcategoryId, !subcategory.isExpanded)
            },
        )
        if (!subcategory.isExpanded) return@truncated listOf(heading)
        listOf(heading) + subcategory.markets(
            events = events,
            offers = offers,
            outcomes = outcomes,
            excludedEventId = null,
            onLeftSideLabelClicked = onOutcomeClicked,
            onEventClicked = onEventClicked,
            showScoreboard = showScoreboard,
        )
    }

    /**
     * The rows of the first [size] subcategories and a "view more" row when [shouldTruncate], more
     * subcategories exist and the list is not [expanded]; otherwise the rows of all of them.
     */
    private fun truncated(
        subcategories: List<EventGroupSubcategoryFlat>,
        key: String,
        shouldTruncate: Boolean,
        expanded: Boolean,
        onViewMore: () -> Unit,
        size: Int,
        rows: (EventGroupSubcategoryFlat) -> List<MarketListItem>,
    ): List<MarketListItem> {
        val truncate = shouldTruncate && !expanded && subcategories.size > size
        val shown = if (truncate) subcategories.take(size) else subcategories
        return shown.flatMap(rows) + if (truncate) {
            listOf(MarketListViewMoreItem(id = "$key-view-more", isLoading = false, onViewMoreClicked = onViewMore))
        } else {
            emptyList()
        }
    }

    /**
     * The markets of a subcategory's events (all but [excludedEventId]) by its market template;
     * offers and events missing from the maps are skipped, as is a component id no template knows.
     */
    private fun EventGroupSubcategoryFlat.markets(
        events: Map<String, Event>,
        offers: Map<String, OfferFlat>,
        outcomes: Map<String, Outcome>,
        excludedEventId: String?,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        showScoreboard: Boolean,
    ): List<MarketListItem> {
        val eventOffersList = offerIdsByEvent
            .filterKeys { eventId -> eventId != excludedEventId }
            .mapNotNull { (eventId, offerIds) ->
                events[eventId]?.let { event ->
                    EventOffersViewModel(
                        event = event,
                        offers = offerIds.mapNotNull { offerId -> offers[offerId]?.toOffer(outcomes) },
                        subcategoryId = subcategoryId,
                        subcategoryName = name,
                    )
                }
            }
            .filter { it.offers.isNotEmpty() }
        if (eventOffersList.isEmpty()) return emptyList()
        return MarketTemplateBuilder.fromComponentId(componentId)?.build(
            eventOffersList = eventOffersList,
            onLeftSideLabelClicked = onLeftSideLabelClicked,
            onEventClicked = onEventClicked,
            showScoreboard = showScoreboard,
        ).orEmpty()
    }
}
