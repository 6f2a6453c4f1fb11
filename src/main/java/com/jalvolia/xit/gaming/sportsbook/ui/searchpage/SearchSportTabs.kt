/*
 * Renders the search page's sport tab: a primary tab's load state, its secondary tabs in a
 * swipeable pager, and each secondary tab's league list or market sections. All data is read from
 * the search page store through rememberSelectedState selectors, and every user action goes back
 * to the store through dispatch, either as a SearchPageAction or as a navigation action. At both
 * the primary and the secondary level a Loading state is shown as Success when content is already
 * present, so a refresh keeps the old content on screen instead of a skeleton. The pager page and
 * the store's selected secondary tab are kept in step through a LaunchedEffect. "View more" paging
 * is driven by the sportSectionCursor and sportViewMoreState maps, both keyed by a section id.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.core.ui.redux.rememberState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalSearchPageStore
import com.jalvolia.xit.gaming.sportsbook.ui.LocalImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.EventOffers
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.League
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Subcategory
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToEventPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToLeaguePage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToPlayerPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchEntityType
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSecondaryTab
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchTabContent
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.common.image.LeagueOrSportIcon
import androidx.compose.foundation.layout.requiredSize
import com.jalvolia.xit.gaming.sportsbook.ui.common.SectionHeading
import com.jalvolia.xit.gaming.sportsbook.ui.common.SecondaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsContent
import com.jalvolia.xit.gaming.sportsbook.ui.markets.MarketListItem
import com.jalvolia.xit.gaming.sportsbook.ui.searchpage.placeholders.SearchLeagueTabPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.searchpage.placeholders.SearchMarketTabPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.LoadingSkeletonItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem as MarketListItemModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListViewMoreItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketListBuilder
import java.util.UUID

/**
 * Renders the sport tab content for a given primary tab, including secondary tab
 * navigation (via [Tabs] + [TabsContent]) and per-entity content (events, markets, leagues).
 *
 * Access the identifier of the active **secondary** tab for a primary tab via
 * [com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState.selectedSecondaryTab]
 * — the map key is the primary tab ID, the map value is the selected secondary tab ID.
 */
@Composable
internal fun SportTab(
    primaryTabId: String,
) {
    // The same scope is handed to both rememberSelectedState calls below.
    val rememberScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalSearchPageStore)

    // This is null when the store has no entry for this primary tab; uiState is then null and the
    // when below renders nothing.
    val tabLoadingState by rememberSelectedState(
        LocalSearchPageStore,
        selector = {
            it.tabState[primaryTabId]
        },
        rememberScope,
    )

    // This is true only when the primary tab lists at least one secondary tab id; a missing entry
    // becomes false through orDefault.
    val hasNestedTabs by rememberSelectedState(
        LocalSearchPageStore,
        selector = {
            it.secondaryTabsByPrimary[primaryTabId]?.isNotEmpty().orDefault(false)
        },
        rememberScope,
    )

    // While loading, already known secondary tabs are shown instead of the placeholder
    val uiState by remember(hasNestedTabs) {
        // Worked cases: Loading with nested tabs gives Success, Loading without them gives
        // Loading, and Error or Success pass through unchanged. The remember key rebuilds the
        // derived state whenever hasNestedTabs flips.
        derivedStateOf {
            if (tabLoadingState == RepositoryState.Loading) {
                if (hasNestedTabs) RepositoryState.Success else RepositoryState.Loading
            } else tabLoadingState
        }
    }
    // Any other state, including a missing entry, falls into the empty else branch and draws
    // nothing.
    when (uiState) {
        RepositoryState.Loading -> {
            // The placeholder includes a skeleton of the secondary tab row, because no real tabs
            // are known yet in this branch.
            SearchMarketTabPlaceholder(showSecondaryTabs = true)
        }
        RepositoryState.Error -> {
            // The vertical scroll lets the error view scroll when it is taller than the space it
            // is given.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SearchErrorState{
                    // Retrying reloads the whole primary tab, not just one secondary tab.
                    dispatch(SearchPageAction.RefreshSportTab(primaryTabId = primaryTabId))
                }
            }
        }
        RepositoryState.Success -> {
            // This is also reached during a reload that already has secondary tabs, which is why
            // the tab row stays visible.
            SportTabContent(primaryTabId)
        }
        else -> {}
    }
}

/**
 * The opt-in covers the pager APIs used through rememberPagerState, Tabs and TabsContent.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SportTabContent(
    primaryTabId: String,
) {
    val rememberScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalSearchPageStore)
    // The map keeps the order of secondaryTabsByPrimary and drops ids that have no entry in
    // secondaryTabs. If two tabs produce the same id, the later one replaces the earlier. Because
    // tabItems is built from this order, a tab's index in the map equals its pager page.
    val secondaryTabsForPrimaryTab by rememberSelectedState(
        LocalSearchPageStore,
        selector = {
            (it.secondaryTabsByPrimary[primaryTabId] ?: emptyList())
                .mapNotNull { secondaryTabId -> it.secondaryTabs[secondaryTabId] }
                .associateBy { SearchSecondaryTab.getSecondaryTabId(it) }
        },
        rememberScope,
    )
    // The page count lambda reads the map size, so the pager grows or shrinks with the tab list;
    // it starts on page 0.
    val pagerState = rememberPagerState(0) { secondaryTabsForPrimaryTab.size }
    // Tabs sets this flag while it animates the pager, so the LaunchedEffect below does not select
    // the pages it passes through on the way.
    var isAnimatingScroll by remember { mutableStateOf(false) }
    // The list is rebuilt on every recomposition; clicking a tab dispatches LoadEntity with that
    // tab's secondary id, which is how a tab becomes selected in the store.
    val tabItems = secondaryTabsForPrimaryTab.values.map { secondaryTab ->
        TabItem(
            id = secondaryTab.let { SearchSecondaryTab.getSecondaryTabId(it) },
            title = secondaryTab.type.displayName,
            onClick = {
                dispatch(
                    SearchPageAction.LoadEntity(
                        primaryTabId = primaryTabId,
                        secondaryTabId = secondaryTab.let { SearchSecondaryTab.getSecondaryTabId(it) },
                    )
                )
            },
        )
    }
    // This is the pager index of the store's selected secondary tab for this primary tab, or -1
    // when nothing is selected or the selected id is not in tabItems.
    val selectedEntityId by rememberSelectedState(LocalSearchPageStore, selector = {
        tabItems.indexOfFirst { tab ->
            tab.id == it.selectedSecondaryTab[primaryTabId]
        }.orDefault(-1)
    }, rememberScope)

    // The effect syncs in both directions. If the user settles on a page that differs from the
    // store's selection and no animation is running, that page's onClick marks it selected. For
    // example, with index 2 selected, a swipe to page 1 dispatches LoadEntity for the tab at index
    // 1. The elvis branch runs only when the current page has no tab item, and then it scrolls the
    // pager to the store's index.
    LaunchedEffect(selectedEntityId, pagerState.currentPage) {
        tabItems.getOrNull(pagerState.currentPage)?.let { selectedTab ->
            if (pagerState.currentPage != selectedEntityId && !isAnimatingScroll) {
                selectedTab.onClick()
            }
        } ?: pagerState.animateScrollToPage(selectedEntityId)
    }

    // The callback writes the flag only when the value changes, which avoids needless state writes
    // on repeated reports.
    Tabs(
        tabItems = tabItems,
        onAnimatingScrollChanged = { inProgress ->
            if (isAnimatingScroll != inProgress) {
                isAnimatingScroll = inProgress
            }
        },
        pagerState = pagerState,
        tabStyle = SecondaryTabStyle,
    )

    // Each page looks up its tab object by id in the map, not by index.
    TabsContent(
        tabItems = tabItems,
        pagerState = pagerState,
    ) { tab ->
        val tabId = tab.id
        // This can be null if the tab left the store after tabItems was built; the page then shows
        // an empty background column.
        val tabSserState = secondaryTabsForPrimaryTab[tabId]

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(dkColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            tabSserState?.let {
                EntityTabContent(tabSserState)
            }
        }
    }
}

/**
 * Chooses what one secondary tab shows: an error with retry, a skeleton matching the tab type, an
 * empty state, or the league or market content. During a reload, already loaded data stays on
 * screen.
 */
@Composable
internal fun EntityTabContent(
    tab: SearchSecondaryTab,
) {
    val rememberScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalSearchPageStore)

    // The load state comes from tabContentState, keyed by the secondary tab id, while the data
    // itself comes from tabContent under the same key.
    val entityState by rememberSelectedState(
        LocalSearchPageStore,
        selector = {
            it.tabContentState[tab.let { SearchSecondaryTab.getSecondaryTabId(it) }]
        },
        rememberScope,
    )

    val hasData by rememberSelectedState(
        LocalSearchPageStore,
        selector = {
            val secondaryTabContents =
                it.tabContent[tab.let { secondaryTab -> SearchSecondaryTab.getSecondaryTabId(secondaryTab) }]
            secondaryTabContents?.hasData.orDefault(false)
        },
        rememberScope,
    )

    // Same softening as in SportTab: Loading becomes Success only when hasData is true, so content
    // that was already fetched stays visible during a refresh.
    val uiState by remember(hasData) {
        derivedStateOf {
            if (entityState == RepositoryState.Loading) {
                if (hasData) RepositoryState.Success else RepositoryState.Loading
            } else entityState
        }
    }
    // The local name shadows the outer entityState, so the branches below test the derived uiState
    // and not the raw store value.
    when (val entityState = uiState) {
        is RepositoryState.Error -> {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SearchErrorState{
                    // Retrying refreshes only this secondary tab and uses the tab's own
                    // primaryTabId.
                    dispatch(
                        SearchPageAction.RefreshSecondaryTab(
                            primaryTabId = tab.primaryTabId,
                            secondaryTabId = tab.let {  SearchSecondaryTab.getSecondaryTabId(it)  }
                        )
                    )
                }
            }
        }
        is RepositoryState.Loading -> {
            // Leagues get a list-shaped skeleton; every other entity type gets the market
            // skeleton.
            when (tab.type) {
                SearchEntityType.Leagues -> {
                    SearchLeagueTabPlaceholder()
                }
                else -> {
                    SearchMarketTabPlaceholder()
                }
            }
        }
        is RepositoryState.Empty ->  {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The empty state is wrapped in a scrolling column so its icon, text and trending
                // list can scroll on small screens.
                SearchEntityEmptyState(tab.type)
            }
        }
        is RepositoryState.Success -> {
            // Leagues render as plain league rows; every other entity type renders as market
            // sections.
            when (tab.type) {
                SearchEntityType.Leagues -> {
                    SportEntityLeagueContent(tab)
                }
                else -> {
                    SportEntityMarketContent(tab)
                }
            }
        }
        else -> {}
    }
}

/**
 * Shows the "no results" message for one entity type, followed by trending searches when the store
 * has any.
 */
@Composable
internal fun SearchEntityEmptyState(
    tabType: SearchEntityType
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The subtitle when has no else branch, so each value of SearchEntityType needs its own
        // string here.
        EmptyStateView(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 77.dp),
            title = stringResource(id = R.string.search_page_sport_entity_empty_title),
            subtitle = stringResource(
                id = when (tabType) {
                    SearchEntityType.Leagues -> R.string.search_page_sport_entity_empty_message_leagues
                    SearchEntityType.Events -> R.string.search_page_sport_entity_empty_message_events
                    SearchEntityType.Props -> R.string.search_page_sport_entity_empty_message_props
                    SearchEntityType.Futures -> R.string.search_page_sport_entity_empty_message_futures
                }
            ),
            iconPainter = painterResource(id = R.drawable.ic_empty_state),
        )

        // Trending searches are read straight from the store here, so this view needs
        // LocalSearchPageStore to be provided.
        val rememberScope = rememberCoroutineScope()
        val trendingSearches by rememberSelectedState(
            LocalSearchPageStore,
            selector = { it.trendingSearches },
            rememberScope,
        )
        if (trendingSearches.any()) {
            TrendingSearches(trendingSearches)
        }
    }
}

/**
 * Lists the market search results of one secondary tab as a sequence of per-league sections,
 * followed by a bottom spacer.
 */
@Composable
private fun SportEntityMarketContent(
    entityTab: SearchSecondaryTab,
) {
    val rememberScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalSearchPageStore)

    // The safe cast yields null when this tab's content is not market content, and then only the
    // bottom spacer is drawn.
    val tabContent by rememberSelectedState(
        LocalSearchPageStore,
        selector = {
            it.tabContent[entityTab.let { tab -> SearchSecondaryTab.getSecondaryTabId(tab) }]
                    as? SearchTabContent.MarketSearchTabContent
        },
        rememberScope,
    )

    val imageLoader = LocalImageProvider.current
    // The whole store state is passed down because each section reads its own cursor and view-more
    // state, and buildSearchMarketItems takes it as input.
    val state by rememberState(LocalSearchPageStore)
    val showMoreBetsEnabled by rememberSelectedState(
        LocalSearchPageStore,
        selector = { it.featureFlagState.isMoreBetsEnabled },
        rememberScope,
    )

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Each MarketsState becomes one section, in map order. The last flag drops the trailing
        // divider; with three sections, only index 2 gets true.
        tabContent?.markets?.values?.forEachIndexed { index, marketsState ->
            sportEntityMarketSection(
                entityTab,
                dispatch,
                showMoreBetsEnabled,
                state,
                marketsState,
                imageLoader,
                index == (tabContent?.markets?.values?.size).orDefault(0) - 1
            )
        }
        // The spacer leaves space after the last section.
        item {
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Draws one row of the league card. Only the first row rounds its top corners and only the last
 * row rounds its bottom corners, so a run of rows reads as one card; a single row rounds all four.
 */
@Composable
private fun LeagueRowItem(
    isFirst: Boolean,
    isLast: Boolean,
    content: @Composable () -> Unit,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(57.dp)
            .clickable { onClick() }
            .background(
                color = dkColors.objects.background2,
                shape = RoundedCornerShape(
                    topStart = if (isFirst) 12.dp else 0.dp,
                    topEnd = if (isFirst) 12.dp else 0.dp,
                    bottomStart = if (isLast) 12.dp else 0.dp,
                    bottomEnd = if (isLast) 12.dp else 0.dp
                )
            )
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

/**
 * Lists the leagues of one secondary tab as clickable rows, with league paging driven by the tab's
 * section cursor and view-more state.
 */
@Composable
private fun SportEntityLeagueContent(
    entityTab: SearchSecondaryTab,
) {
    val rememberScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalSearchPageStore)
    // The cursor is keyed by the one-argument section id of the tab. A null or empty cursor means
    // there are no more leagues to fetch.
    val nextCursor by rememberSelectedState(
        LocalSearchPageStore,
        selector = {
            it.sportSectionCursor[entityTab.let { tab -> SearchSecondaryTab.getSectionId(tab) }]
        },
        rememberScope,
    )
    // This drives the footer below and the placeholder rows added in the entityList selector.
    val viewMoreState by rememberSelectedState(
        LocalSearchPageStore,
        selector = {
            it.sportViewMoreState[entityTab.let { tab -> SearchSecondaryTab.getSectionId(tab) }]
        },
        rememberScope,
    )

    val showMoreBetsEnabled by rememberSelectedState(
        LocalSearchPageStore,
        selector = { it.featureFlagState.isMoreBetsEnabled },
        rememberScope,
    )

    // Leagues map to EventGroupItem, and while view-more is loading three Placeholder rows are
    // appended, so new rows appear where the placeholders were. For example, five leagues plus
    // loading give eight entries, and the last placeholder takes the rounded bottom corners.
    val entityList by rememberSelectedState(
        LocalSearchPageStore,
        selector = {
            val secondaryTabContents =
                it.tabContent[entityTab.let { tab -> SearchSecondaryTab.getSecondaryTabId(tab) }]
                        as? SearchTabContent.LeagueSearchTabContent
            val data = (secondaryTabContents?.leagues ?: emptyList())
                .map { LeagueItem.EventGroupItem(it) }.toMutableList<LeagueItem>()
            if (viewMoreState == RepositoryState.Loading) {
                // If loading, add placeholders for loading states
                data.add(LeagueItem.Placeholder)
                data.add(LeagueItem.Placeholder)
                data.add(LeagueItem.Placeholder)
            }

            data
        },
        rememberScope,
    )
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
    ) {
        // Each entry becomes its own lazy item, with corners decided by its position in the
        // combined list of leagues and placeholders.
        entityList.forEachIndexed { index, league ->
            when (league) {
                is LeagueItem.Placeholder -> {
                    item {
                        // Placeholder rows have empty content and keep the default no-op click.
                        LeagueRowItem(
                            isFirst = index == 0,
                            isLast = index == entityList.lastIndex,
                            content = {},
                        )
                    }
                }
                is LeagueItem.EventGroupItem -> {
                    item {
                        LeagueRowItem(
                            isFirst = index == 0,
                            isLast = index == entityList.lastIndex,
                            content = {
                                Text(text = league.eventGroupInfo.eventGroupName.orEmpty())
                            },
                            onClick = {
                                dispatch(
                                    NavigateToLeaguePage(
                                        league.eventGroupInfo.displayGroupId.orEmpty(),
                                        league.eventGroupInfo.eventGroupId.orEmpty(),
                                        UserActionParams.OnLeagueClickedParams(
                                            sportId = league.eventGroupInfo.displayGroupId.orEmpty(),
                                            leagueId = league.eventGroupInfo.eventGroupId.orEmpty(),
                                        )
                                    )
                                )
                            },
                        )
                    }
                }
            }
            // A 1dp spacer separates rows inside the card, with none after the last entry.
            if (index != entityList.lastIndex) {
                item {
                    Spacer(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
        // The footer appears only while a cursor exists. Error shows a retry, Loading shows
        // nothing extra because the placeholders are already in the list, and any other state
        // shows the view-more button.
        if (!nextCursor.isNullOrEmpty()) {
            when (viewMoreState) {
                is RepositoryState.Error -> {
                    item {
                        // Retrying sends the same LeaguesSectionViewMore request, with the same
                        // cursor, that the view-more button sends.
                        SearchViewMoreError(Modifier) {
                            dispatch(SearchPageAction.LeaguesSectionViewMore(
                                    primaryTabId = entityTab.primaryTabId,
                                    secondaryTabId = SearchSecondaryTab.getSecondaryTabId(entityTab),
                                    cursor = nextCursor.orEmpty(),
                                ))
                        }
                    }
                }
                is RepositoryState.Loading -> {
                    // Placeholders are already part of the list
                }
                else -> {
                    item {
                        // The view-more button reuses the market list's view-more row with the
                        // fixed label "Leagues".
                        MarketListItem(
                            MarketListViewMoreItem(
                                UUID.randomUUID().toString(),
                                false,
                                { dispatch(SearchPageAction.LeaguesSectionViewMore(
                                    primaryTabId = entityTab.primaryTabId,
                                    secondaryTabId = SearchSecondaryTab.getSecondaryTabId(entityTab),
                                    cursor = nextCursor.orEmpty(),
                                )) },
                                "Leagues"
                            ),
                            showMoreBetsEnabled,
                        )
                    }
                }
            }
        }
        // The spacer leaves space below the footer.
        item {
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

}

/**
 * Adds one league section to a market list: a heading with a "view all" link, the market rows, a
 * paging footer, a gap, and a divider unless it is the last section.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.sportEntityMarketSection(
    tab: SearchSecondaryTab,
    dispatch: (Action) -> Unit,
    isMoreBetsEnabled: Boolean,
    state: SearchPageState,
    marketState: MarketsState,
    playerImageProvider: PlayerImageProvider?,
    isLastSection: Boolean,
) {
    // Only the first league of the section supplies the heading and ids; with no league, all three
    // fall back to empty strings.
    val league: League? = marketState.leagues.firstOrNull()
    val leagueName = league?.name ?: ""
    val leagueId = league?.id ?: ""
    val sportId = league?.sportId ?: ""
    val searchMarketItems: List<Pair<Subcategory, EventOffers>> =
        buildSearchMarketItems(state, marketState, playerImageProvider)
    // The builder turns the (subcategory, event offers) pairs into UI rows, and its three
    // callbacks turn event, league and player clicks into navigation actions.
    val marketList: List<MarketListItemModel> = MarketListBuilder.getListItemsFromEventOffers(
        searchMarketItems,
        { params ->
            dispatch(NavigateToEventPage(params.eventId, params.quickSGPSelected, params))
        },
        { params ->
            dispatch(NavigateToLeaguePage(params.sportId, params.leagueId, params))
        },
        { params ->
            dispatch(NavigateToPlayerPage(params.dkPlayerId, params))
        },
        false,
        showSubcategoryHeader = false,
    )

    // The heading's action opens the league page with the same ids and name shown in the heading.
    item {
        SectionHeading(
            modifier = Modifier.padding(horizontal = 16.dp),
            actionText = stringResource(id = R.string.view_all_label),
            icon = {
                LeagueOrSportIcon(
                    modifier = Modifier.requiredSize(20.dp),
                    sportId = sportId,
                    leagueId = leagueId,
                )
            },
            title = leagueName,
            onActionClick = {
                dispatch(
                    NavigateToLeaguePage(
                        sportId,
                        leagueId,
                        UserActionParams.OnLeagueClickedParams(
                            sportId = sportId,
                            leagueId = leagueId,
                            text = leagueName,
                        )
                    )
                )
            },
        )
    }

    // Items are keyed by their ids so that animateItemPlacement can animate moves; the keys must
    // be unique across the whole LazyColumn, including other sections.
    items(marketList, key = { it.id }) { item ->
        MarketListItem(item, isMoreBetsEnabled, Modifier.animateItemPlacement())
    }

    // The cursor and view-more state are keyed by the tab together with the leagueId, so each
    // league section pages on its own.
    val nextCursor = state.sportSectionCursor[SearchSecondaryTab.getSectionId(tab, leagueId)]
    val viewMoreState = state.sportViewMoreState[SearchSecondaryTab.getSectionId(tab, leagueId)]
    if (!nextCursor.isNullOrEmpty()) {
        item {
            // All three branches sit inside a single lazy item, so switching between skeleton,
            // error and button replaces one slot.
            when (viewMoreState) {
                is RepositoryState.Loading -> {
                    // While the next page loads, three skeleton rows stand in for the incoming
                    // markets.
                    Column(modifier = Modifier.animateItemPlacement()) {
                        MarketListItem(LoadingSkeletonItem(leagueId, 0), false)
                        MarketListItem(LoadingSkeletonItem(leagueId, 0), false)
                        MarketListItem(LoadingSkeletonItem(leagueId, 0), false)
                    }
                }
                is RepositoryState.Error -> {
                    // The retry sends the same SportSectionViewMore request that the view-more
                    // button sends.
                    SearchViewMoreError(Modifier.animateItemPlacement()) {
                        dispatch(SearchPageAction.SportSectionViewMore(
                                primaryTabId = tab.primaryTabId,
                                secondaryTabId = SearchSecondaryTab.getSecondaryTabId(tab),
                                eventGroupId = leagueId,
                                cursor = nextCursor.orEmpty(),
                                // ids of the markets that do not keep their selections
                                existingEntities = marketState.markets.filterNot { it.maintainSelections }.map { it.id }.toSet(),
                            ))
                    }
                }
                else -> {
                    // The button label is "Events" for the Events type and "Markets" for every
                    // other type.
                    MarketListItem(
                        MarketListViewMoreItem(
                            UUID.randomUUID().toString(),
                            false,
                            { dispatch(SearchPageAction.SportSectionViewMore(
                                primaryTabId = tab.primaryTabId,
                                secondaryTabId = SearchSecondaryTab.getSecondaryTabId(tab),
                                eventGroupId = leagueId,
                                cursor = nextCursor.orEmpty(),
                                // ids of the markets that do not keep their selections
                                existingEntities = marketState.markets.filterNot { it.maintainSelections }.map { it.id }.toSet(),
                            )) },
                            if (tab.type == SearchEntityType.Events) "Events" else "Markets"
                        ),
                        isMoreBetsEnabled,
                        Modifier.animateItemPlacement()
                    )
                }
            }
        }
    }
    // The 16dp gap separates this section from the next one.
    item {
        Spacer(modifier = Modifier.height(16.dp))
    }
    // The 1dp divider is added between sections only, never after the last one.
    if (!isLastSection) {
        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            )
        }
    }
}
