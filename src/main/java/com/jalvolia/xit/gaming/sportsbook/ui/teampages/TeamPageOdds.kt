/*
 * Renders the odds tab of a team page from the team page store. TeamPageOdds reduces the store's
 * load state to one RepositoryState and shows a placeholder, an error view, an empty view or the
 * Odds list. Odds reads separate slices of TeamPageState and turns the subcategory maps into
 * market list view models through buildFeaturedEventMarketItems and buildTeamMarketItems. It then
 * lays those out in a single LazyColumn using the LazyListScope helpers. Every tap becomes a
 * TeamPageAction or navigation action sent through the store's dispatch.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalTeamPageStore
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.flatten.EventGroupSubcategoryFlat
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToPlayerPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToSupport
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamSubcategoryDomain
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.common.ListHeading
import com.jalvolia.xit.gaming.sportsbook.ui.common.SectionHeading
import com.jalvolia.xit.gaming.sportsbook.ui.markets.MarketListItem
import com.jalvolia.xit.gaming.sportsbook.ui.teampages.event.FeaturedEvent
import com.jalvolia.xit.gaming.sportsbook.ui.teampages.placeholders.TeamOddsPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.extension.isNotNullOrEmpty
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem as MarketListItemVm
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketListBuilder
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder

@Composable
fun TeamPageOdds() {
    // The same scope is passed to every selection in this function, so they share its lifetime in
    // the composition.
    val coroutineScope = rememberCoroutineScope()
    val store = LocalTeamPageStore
    val dispatch = rememberDispatch(key = store)
    // oddsState is the repository load state picked by OddsStateSelector, while oddsDataAvailable
    // separately reports whether the store already holds odds that can be drawn.
    val oddsState = rememberSelectedState(
        key = store,
        selector = OddsStateSelector,
        coroutineScope = coroutineScope
    )
    val league = rememberSelectedState(
        key = store,
        selector = { it.league },
        coroutineScope = coroutineScope
    )
    val oddsDataAvailable = rememberSelectedState(
        key = store,
        selector = OddsDataAvailableSelector,
        coroutineScope = coroutineScope
    )

    // While loading, show the odds as soon as data is already available
    val uiState = remember(oddsDataAvailable.value) {
        // remember is keyed on oddsDataAvailable, so a change in availability rebuilds this
        // derived state, and derivedStateOf also re-evaluates when oddsState changes. Example:
        // Loading with data available yields Success and the list is drawn, Loading with none
        // yields Loading and the placeholder. Error, Empty and Success pass through unchanged.
        derivedStateOf {
            if (oddsState.value == RepositoryState.Loading) {
                if (oddsDataAvailable.value) RepositoryState.Success
                else RepositoryState.Loading
            } else {
                oddsState.value
            }
        }
    }

    // Any RepositoryState value not listed below draws nothing.
    when (uiState.value) {
        RepositoryState.Loading -> {
            TeamOddsPlaceholder()
        }

        // The refresh button dispatches LoadOdds marked fromError = true, and the support link
        // dispatches NavigateToSupport.
        RepositoryState.Error -> EmptyStateView(
            title = stringResource(id = R.string.error_title),
            subtitle = stringResource(id = R.string.error_description),
            modifier = Modifier.fillMaxSize(),
            iconPainter = painterResource(id = R.drawable.ic_error_state),
            actionTitle = stringResource(id = R.string.error_refresh_action),
            tapAction = { TeamPageAction.LoadOdds(fromError = true).also { dispatch(it) } },
            supportAction = { dispatch(NavigateToSupport) },
        )

        // The call-to-action label embeds the league name. When league is null, the label gets an
        // empty name and NavigateToLeague carries empty sportId and leagueId.
        RepositoryState.Empty -> EmptyStateView(
            title = stringResource(id = R.string.no_available_bets_at_the_moment),
            subtitle = stringResource(id = R.string.team_page_odds_empty_desc),
            modifier = Modifier.fillMaxSize(),
            actionTitle = stringResource(
                id = R.string.team_page_odds_empty_cta,
                league.value?.leagueName.orEmpty(),
            ),
            tapAction = {
                TeamPageAction.NavigateToLeague(
                    sportId = league.value?.sportId.orEmpty(),
                    leagueId = league.value?.leagueId.orEmpty()
                ).also { dispatch(it) }
            }
        )

        // Success is also reached from Loading when data is already available, so Odds may be
        // drawn while a load is still running.
        RepositoryState.Success -> Odds()

        else -> {}
    }
}

/**
 * Each section is its own selection over the store, so one section's view models are rebuilt only
 * when its selector's result changes. The selectors capture dispatch, so the built view models
 * carry click handlers that send actions back to this store.
 */
@Composable
private fun Odds() {
    val coroutineScope = rememberCoroutineScope()
    val store = LocalTeamPageStore
    val dispatch = rememberDispatch(key = store)

    val isMatchTrackerEnabled = rememberSelectedState(
        key = store,
        selector = { it.isMatchTrackerEnabled },
        coroutineScope = coroutineScope
    )
    val baseDomain = rememberSelectedState(
        key = store,
        selector = { it.baseDomain },
        coroutineScope = coroutineScope
    )
    // Only the first UPCOMING subcategory feeds the featured event. The result is null when there
    // is no UPCOMING entry, the list is empty or featuredEventId is unset, and in that case the
    // featured section is skipped.
    val nextEventAndMarkets = rememberSelectedState(
        key = store,
        selector = { state ->
            val subcategories = state.subcategories[TeamSubcategoryDomain.UPCOMING]
            subcategories?.firstOrNull()?.let { subcategory ->
                buildFeaturedEventMarketItems(subcategory = subcategory, dispatch = dispatch, state = state)
            }
        },
        coroutineScope = coroutineScope
    )

    // A missing UPCOMING entry becomes an empty list, and buildTeamMarketItems returns an empty
    // list for it, which hides the section.
    val upcomingEventsCallBack = { state: TeamPageState ->
        buildTeamMarketItems(
            state.subcategories[TeamSubcategoryDomain.UPCOMING] ?: emptyList(),
            TeamSubcategoryDomain.UPCOMING,
            state,
            dispatch
        )
    }
    val upcomingEvents = rememberSelectedState(
        key = store,
        selector = upcomingEventsCallBack,
        coroutineScope = coroutineScope
    )

    // Micromarkets are built with showScoreboard = false and get no section of their own. They are
    // drawn under the featured event in buildFeaturedSection, and only when a featured event
    // exists.
    val microMarketsCallBack = { state: TeamPageState ->
        buildTeamMarketItems(
            state.subcategories[TeamSubcategoryDomain.MICROMARKETS] ?: emptyList(),
            TeamSubcategoryDomain.MICROMARKETS,
            state,
            dispatch,
            false
        )
    }
    val micromarkets = rememberSelectedState(
        key = store,
        selector = microMarketsCallBack,
        coroutineScope = coroutineScope
    )

    val propsCallBack = { state: TeamPageState ->
        buildTeamMarketItems(
            state.subcategories[TeamSubcategoryDomain.PROPS] ?: emptyList(),
            TeamSubcategoryDomain.PROPS,
            state,
            dispatch
        )
    }
    val props = rememberSelectedState(
        key = store,
        selector = propsCallBack,
        coroutineScope = coroutineScope
    )

    val futuresCallBack = { state: TeamPageState ->
        buildTeamMarketItems(
            state.subcategories[TeamSubcategoryDomain.FUTURES] ?: emptyList(),
            TeamSubcategoryDomain.FUTURES,
            state,
            dispatch
        )
    }
    val futures = rememberSelectedState(
        key = store,
        selector = futuresCallBack,
        coroutineScope = coroutineScope
    )

    val featuredPlayers = rememberSelectedState(
        key = store,
        selector = { it.featuredPlayers },
        coroutineScope = coroutineScope
    )

    // The featured players row is drawn only when this flag is true and the player list is
    // non-empty.
    val rosterEnabled = rememberSelectedState(
        key = store,
        selector = TeamPageState.selectRosterEnabled,
        coroutineScope = coroutineScope
    )

    // Used by the featured players row to jump to the Roster tab, tagging the selection with the
    // VIEW_FULL_ROSTER source.
    val navigateToRosterTab = {
        TeamPageAction.SelectTab (
            tab = TeamPageTab.Roster,
            source = TeamPageAction.TabSources.VIEW_FULL_ROSTER
        ).also { dispatch(it) }
    }

    val propsTitle = stringResource(id = R.string.team_pages_team_props_label)
    val upcomingEventsTitle = stringResource(id = R.string.team_pages_upcoming_events_label)
    val futuresTitle = stringResource(id = R.string.team_pages_team_futures_label)

    // Sections appear in this order: the featured event with its micromarkets, featured players,
    // props, upcoming events, futures, then one closing spacer. Market rows are keyed by item.id
    // across the whole column, so ids must be unique across all sections, because a lazy list
    // rejects duplicate keys.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(dkColors.background)
    ) {
        // The getters are bound property references, so FeaturedEvent reads the current match
        // tracker flag and base domain when it composes, not the values at the time the list was
        // built.
        nextEventAndMarkets.value?.let { section ->
            buildFeaturedSection(
                featuredEventViewModel = section.first,
                featuredMarketItems = section.second,
                markets = micromarkets.value,
                getMatchTrackerEnabled = isMatchTrackerEnabled::value,
                getBaseDomain = baseDomain::value,
            )
        }

        if (featuredPlayers.value.isNotEmpty() && rosterEnabled.value) {
            item { FeaturedPlayersItem({ navigateToRosterTab() }, dispatch, featuredPlayers) }

            item { BackgroundSpacer() }
        }

        if (props.value.isNotEmpty()) {
            teamPageMarkets(propsTitle, props.value)
        }

        if (upcomingEvents.value.isNotEmpty()) {
            teamPageMarkets(
                headingTitle = upcomingEventsTitle,
                markets = upcomingEvents.value
            )
        }

        if (futures.value.isNotEmpty()) {
            teamPageMarkets(
                headingTitle = futuresTitle,
                markets = futures.value
            )
        }

        item { BackgroundSpacer() }
    }
}

/**
 * A full-width 16dp band in the spacer colour. The section helpers add two in a row, giving a 32dp
 * gap between sections.
 */
@Composable
internal fun BackgroundSpacer() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .background(dkColors.objects.spacer)
    )
}

/**
 * Adds the featured event card, then a micromarkets block only when markets is non-empty, then two
 * spacers. The micromarkets heading is fixed open, because onExpanded does nothing.
 */
private fun LazyListScope.buildFeaturedSection(
    featuredEventViewModel: EventViewModel,
    featuredMarketItems: List<MarketListItemVm>,
    markets: List<MarketListItemVm>,
    getMatchTrackerEnabled: () -> Boolean,
    getBaseDomain: () -> String,
) {
    item {
        FeaturedEvent(
            market = featuredMarketItems,
            featuredEvent = featuredEventViewModel,
            getMatchTrackerEnabled = getMatchTrackerEnabled,
            getBaseDomain = getBaseDomain,
        )
    }

    if (markets.isNotNullOrEmpty()) {
        item {
            ListHeading(
                title = stringResource(id = R.string.event_markets_group_micromarkets),
                modifier = Modifier.padding(horizontal = 16.dp),
                isExpanded = true,
                onExpanded = {},
            )
        }
        // animateItemPlacement animates row moves, which depends on the stable item.id keys given
        // here.
        items(
            markets,
            key = { item -> item.id },
        ) { market ->
            MarketListItem(
                marketListItem = market,
                isMoreBetsEnabled = false,
                modifier = Modifier.animateItemPlacement(),
            )
        }
    }

    item { BackgroundSpacer() }
    item { BackgroundSpacer() }
}

/**
 * Adds a section heading, one row per market with More Bets disabled, and two spacers. Callers
 * skip it for empty lists, so it never draws a heading with no rows beneath.
 */
private fun LazyListScope.teamPageMarkets(
    headingTitle: String,
    markets: List<MarketListItemVm>,
) {
    item {
        SectionHeading(
            title = headingTitle,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
    items(
        markets,
        key = { item -> item.id }
    ) { market ->
        MarketListItem(
            marketListItem = market,
            isMoreBetsEnabled = false,
            modifier = Modifier.animateItemPlacement()
        )
    }
    item { BackgroundSpacer() }
    item { BackgroundSpacer() }
}

/**
 * Returns null only when featuredEventId is unset. An event missing from state.events falls back
 * to Event.default(). Offer ids not found in state.offers are dropped by mapNotNull, so ids [a, b,
 * c] with only a and c stored give two offers. A missing offerIdsByEvent entry gives an empty
 * offer list.
 */
private fun buildFeaturedEventMarketItems(
    subcategory: EventGroupSubcategoryFlat,
    state: TeamPageState,
    dispatch: (Action) -> Unit
): Pair<EventViewModel, List<MarketListItemVm>>? {
    val eventId = state.featuredEventId ?: return null
    val event = state.events[eventId] ?: Event.default()
    val eventOffers = subcategory.offerIdsByEvent[eventId]?.mapNotNull { offerId ->
        state.offers[offerId]?.toOffer(state.outcomes)
    }
    // Clicks on the featured card and on its markets share this handler and navigate with the
    // fixed section title "Next Event".
    val onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit = { params ->
        TeamPageAction.NavigateToEvent(
            eventId = params.eventId,
            sectionTitle = "Next Event"
        ).also { dispatch(it) }
    }

    val eventOfferViewModel = EventOffersViewModel(
        event = event,
        offers = eventOffers ?: emptyList(),
        subcategoryId = subcategory.subcategoryId,
        subcategoryName = subcategory.name
    )

    val featuredEventViewModel = EventViewModel.fromModels(
        event = eventOfferViewModel.event,
        onEventClicked = onEventClicked
    )
    // The market template is chosen by the subcategory's componentId. An unknown id yields null,
    // and the featured card is then drawn with an empty market list.
    val featuredMarketItems = MarketTemplateBuilder
        .fromComponentId(subcategory.componentId)
        ?.build(
            eventOffersList = listOf(eventOfferViewModel),
            onLeftSideLabelClicked = { params ->
                dispatch(NavigateToPlayerPage(params.dkPlayerId, params))
            },
            onEventClicked = onEventClicked
        )

    return Pair(featuredEventViewModel, featuredMarketItems ?: emptyList())
}

private fun buildTeamMarketItems(
    subcategories: List<EventGroupSubcategoryFlat>,
    domain: TeamSubcategoryDomain,
    state: TeamPageState,
    dispatch: (Action) -> Unit,
    showScoreboard: Boolean = true
): List<MarketListItemVm> {
    // An empty list returns at once without calling a builder. Odds treats that as a hidden
    // section.
    if (subcategories.isEmpty()) {
        return emptyList()
    }
    // domain.toString() supplies the section or parent title for navigation. Non-UPCOMING domains
    // use the subcategory builder, which truncates at 3, dispatches ToggleSubcategory per
    // subcategory and routes outcome taps to NavigateToPlayerPage with params.dkPlayerId.
    return when (domain) {
        // Upcoming events truncate at 2 subcategories and receive featuredEventId, and outcome
        // taps here do nothing. In both branches, view more is off unless state.viewMore holds
        // true for the domain, and the truncate control dispatches ToggleViewMore for that domain.
        TeamSubcategoryDomain.UPCOMING -> MarketListBuilder.buildUpcomingEventsMarketList(
            eventGroupSubcategories = subcategories,
            events = state.events,
            offers = state.offers,
            outcomes = state.outcomes,
            onEventClicked = { params ->
                TeamPageAction.NavigateToEvent(
                    eventId = params.eventId,
                    sectionTitle = domain.toString()
                ).also { dispatch(it) }
            },
            onOutcomeClicked = {},
            onPlayerClicked = { params ->
                dispatch(NavigateToPlayerPage(params.dkPlayerId, params))
            },
            shouldTruncate = true,
            isViewMoreRequired = state.viewMore[domain] ?: false,
            onTruncateClicked = {
                TeamPageAction.ToggleViewMore(domain)
                    .also { dispatch(it) }
            },
            truncateSubcategorySize = 2,
            featuredEventId = state.featuredEventId
        )

        else -> MarketListBuilder.buildEventGroupSubcategoryMarketList(
            parentTitle = domain.toString(),
            eventGroupSubcategories = subcategories,
            events = state.events,
            offers = state.offers,
            outcomes = state.outcomes,
            onSubcategoryToggle = { subcategoryId, isExpanded ->
                dispatch(
                    TeamPageAction.ToggleSubcategory(
                        domain = domain,
                        subcategoryId = subcategoryId,
                        isExpanded = isExpanded
                    )
                )
            },
            onSubcategoryClicked = {},
            onEventClicked = { params ->
                TeamPageAction.NavigateToEvent(
                    eventId = params.eventId,
                    sectionTitle = domain.toString()
                ).also { dispatch(it) }
            },
            onOutcomeClicked = { params ->
                dispatch(NavigateToPlayerPage(params.dkPlayerId, params))
            },
            shouldTruncate = true,
            isViewMoreRequired = state.viewMore[domain] ?: false,
            onTruncateClicked = {
                TeamPageAction.ToggleViewMore(domain)
                    .also { dispatch(it) }
            },
            truncateSubcategorySize = 3,
            showScoreboard = showScoreboard
        )
    }
}
