/*
 * Renders an event's sportsbook page from a redux-style store reached through LocalEventPageStore,
 * with every composable reading slices of that store through rememberSelectedState and sending
 * user actions back through dispatch. EventPage picks a screen from the network status and the
 * repository state. EventPageSuccessState wraps the category tabs in pull-to-refresh.
 * EventPageTabs keeps a pager in step with the store's selected category, and EventCategoryView
 * builds each category's expandable market list. The refresh callback created in
 * EventPageSuccessState travels down through each tab item's content args into the market list, so
 * every refresh ends up as a dispatched EventPageActions.Refresh.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.jalvolia.xit.gaming.core.AuthenticationViewModel
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.compat.LocalEventPageStore
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.EventOffers
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Category
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkStatus
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToPlayerPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigationAction
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyState
import com.jalvolia.xit.gaming.sportsbook.ui.common.ErrorState
import com.jalvolia.xit.gaming.sportsbook.ui.common.NoInternetState
import com.jalvolia.xit.gaming.sportsbook.ui.common.PrimaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsContent
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.MarketListPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.markets.ExpandableMarketList
import com.jalvolia.xit.gaming.sportsbook.util.MarketsRepositoryState
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ExpandableMarketListViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketListBuilder
import com.jalvolia.xit.gaming.sportsbook.viewmodel.networkconnectivity.NetworkConnectivityViewModel

/**
 * Picks the screen in two steps. With a live connection and no connection-lost flag, the
 * repository state shows a placeholder, an error screen or the success screen; any other
 * repository state shows nothing. Otherwise it shows a no-internet screen. Every composable here
 * needs a store provided under LocalEventPageStore, because dispatch and all state selection go
 * through it.
 */
@Composable
fun EventPage(
    isInTestBed: Boolean,
    authenticationViewModel: AuthenticationViewModel,
    networkConnectivityViewModel: NetworkConnectivityViewModel,
    playerImageProvider: PlayerImageProvider
) {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalEventPageStore)
    val networkState = networkConnectivityViewModel.networkConnectivityState()
    val showConnectionLost = networkConnectivityViewModel.showConnectionLost
    // Holds only the store's eventState slice, so this screen recomposes when the repository state
    // changes, not on every store update.
    val marketsRepositoryState = rememberSelectedState(
        LocalEventPageStore,
        selector = { state -> state.eventState },
        coroutineScope = coroutineScope
    )

    // The key never changes, so updateDataMap runs once each time EventPage enters composition,
    // not on each recomposition.
    LaunchedEffect(true) {
        playerImageProvider.updateDataMap()
    }

    // Both conditions must hold. showConnectionLost can stay true after the network returns, so
    // the page waits on the no-internet screen until the user retries rather than switching back
    // by itself.
    if (networkState.value == NetworkStatus.Connected && !showConnectionLost.value) {

        // Only in the test bed does the page refresh the repository on each ON_RESUME. A lifecycle
        // replays events up to its current state to a new observer, so if the owner is already
        // resumed, adding the observer also dispatches one refresh at once.
        if (isInTestBed) {
            val lifecycleOwner = LocalLifecycleOwner.current

            // Keyed on dispatch, so a new dispatch function re-registers the observer. onDispose
            // removes the observer so it stops dispatching once this branch leaves composition.
            DisposableEffect(dispatch) {
                val lifeCycleObserver = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        dispatch(
                            EventPageActions.Refresh(
                                RefreshAction.RepositoryRefresh,
                                isPullToRefresh = false
                            )
                        )
                    }
                }
                lifecycleOwner.lifecycle.addObserver(lifeCycleObserver)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(lifeCycleObserver)
                }
            }
        }

        when (marketsRepositoryState.value) {
            is MarketsRepositoryState.Loading -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    MarketListPlaceholder(true, false)
                }
            }

            is MarketsRepositoryState.Error -> ErrorState(
                onRefresh = {
                    dispatch(
                        EventPageActions.Refresh(
                            RefreshAction.RepositoryRefresh,
                            isPullToRefresh = false
                        )
                    )
                },
                onNavigation = { link -> dispatch(NavigationAction(link)) },
            )

            // The market rows read the player images through LocalImageProvider.
            is MarketsRepositoryState.Success -> CompositionLocalProvider(LocalImageProvider provides playerImageProvider) {
                // The login flow is collected here as a State, so the tabs below read live login
                // changes without holding the view model.
                EventPageSuccessState(
                    authenticationViewModel.isLoggedIn().collectAsState(),
                    isInTestBed
                )
            }

            else -> Unit
        }
    } else {
        // The retry does nothing while still disconnected. Once connected, it clears the
        // connection-lost flag and reloads, which lets the connected branch above render again.
        NoInternetState {
            if (networkState.value == NetworkStatus.Connected) {
                showConnectionLost.value = false
                dispatch(EventPageActions.Refresh(RefreshAction.RepositoryRefresh, isPullToRefresh = false))
            }
        }
    }
}

/**
 * With at least one category, shows the tabs inside a pull-to-refresh scaffold. With an empty
 * category list, shows an empty state instead, whose retry dispatches a non-pull refresh.
 */
@Composable
fun EventPageSuccessState(loggedInState: State<Boolean>, isInTestBed: Boolean) {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalEventPageStore)
    // Wraps dispatch in a lambda typed to Refresh only; it is handed down to every tab so category
    // views can refresh without a store reference.
    val refresh: (EventPageActions.Refresh) -> Unit = { dispatch(it) }
    val categories by rememberSelectedState(
        LocalEventPageStore,
        selector = { state -> state.marketsState.categories },
        coroutineScope = coroutineScope
    )

    if (categories.any()) {
        // isRefreshing from the store drives both the gesture state and the indicator, so the
        // spinner stays until the store clears the flag.
        val isRefreshing by rememberSelectedState(
            LocalEventPageStore,
            selector = { state -> state.isRefreshing },
            coroutineScope = coroutineScope
        )
        // Only pull-to-refresh passes isPullToRefresh = true, which shows the refresh indicator.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { refresh(EventPageActions.Refresh(RefreshAction.RepositoryRefresh, isPullToRefresh = true)) })

        // The Box lets the indicator draw over the scaffold, aligned top-centre, instead of taking
        // layout space inside it.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Scaffold(
                modifier = Modifier.pullRefresh(pullRefreshState)
            ) { paddingValues ->
                Column(
                    modifier = Modifier.padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    EventPageTabs(
                        loggedInState,
                        categories,
                        refresh
                    )
                }
            }

            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    } else {
        // takeIf turns an empty event name into null, so EmptyState gets no text rather than a
        // blank string.
        val eventName = rememberSelectedState(
            LocalEventPageStore,
            selector = { state -> state.event.name.takeIf { it.isNotEmpty() } },
            coroutineScope = coroutineScope
        )
        EmptyState(
            text = eventName.value,
            onRefresh = {
                dispatch(
                    EventPageActions.Refresh(
                        refreshAction = RefreshAction.RepositoryRefresh,
                        isPullToRefresh = false
                    )
                )
            }
        )
    }
}

/**
 * Builds one tab and one pager page per category and keeps three things in step: the pager
 * position, the store's selected category and the store's scroll requests.
 */
@Composable
private fun EventPageTabs(
    loggedInState: State<Boolean>,
    categories: List<Category>,
    refresh: (EventPageActions.Refresh) -> Unit,
    modifier: Modifier = Modifier
) {

    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalEventPageStore)
    // The init and click callbacks dispatch the same SelectCategory action. A category id that
    // does not parse as an Int falls back to 0 through toIntOrNull().orZero(); for example "12"
    // selects 12 and "abc" selects 0.
    val onPrimaryInit: (params: UserActionParams.OnPrimaryTabInitParams) -> Unit = { params ->
        dispatch(
            EventPageActions.SelectCategory(
                params.primaryCategoryId.toIntOrNull().orZero(),
                params.primaryCategoryName
            )
        )
    }
    val onPrimaryClicked: (params: UserActionParams.OnPrimaryTabClickedParams) -> Unit = { params ->
        dispatch(
            EventPageActions.SelectCategory(
                params.primaryCategoryId.toIntOrNull().orZero(),
                params.primaryCategoryName
            )
        )
    }

    // The tab ids are category ids; empty when selectedCategoryId matches none of the categories.
    val selectedCategoryId by rememberSelectedState(
        LocalEventPageStore,
        selector = { state ->
            state.marketsState.categories.find { category -> category.id == state.selectedCategoryId }?.id?.toString().orEmpty()
        },
        coroutineScope = coroutineScope
    )

    // The position passed in the params is 1-based: the first category (index 0) reports 1.
    val primaryTabItems = categories.mapIndexed { index, category ->
        createTabItem(category = category, {
            onPrimaryClicked(
                UserActionParams.OnPrimaryTabClickedParams(
                    category.id.toString(), category.name, index + 1
                )
            )
        }, {
            onPrimaryInit(
                UserActionParams.OnPrimaryTabInitParams(
                    category.id.toString(), category.name, index + 1
                )
            )
        }, refresh)
    }.toMutableList()


    // Matches the store's selected id against the tab ids. With categories 5, 7 and 9 and
    // selection 7, tabStartIndex is 1; with an empty id, nothing matches and it falls back to 0.
    val currentCategoryIndex = primaryTabItems.find { item -> item.id == selectedCategoryId }
    val tabStartIndex = currentCategoryIndex?.let { primaryTabItems.indexOf(it) }.orZero()
    // initialPage only applies when the pager state is first created. Later moves come from the
    // effects below.
    val pagerState = rememberPagerState(initialPage = tabStartIndex) { primaryTabItems.size }
    var isAnimationScrolling by remember { mutableStateOf(false) }

    // Reruns when the start tab or the pager's target page changes. Swiping to a tab other than
    // the start tab calls its onInit, which selects that category in the store and so moves
    // tabStartIndex to match. While Tabs reports an animated scroll, onInit is skipped. A target
    // page with no tab, such as after the list shrinks, scrolls back to the start tab.
    LaunchedEffect(tabStartIndex, pagerState.targetPage) {
        // Without a tab at the target page, go back to the starting tab
        primaryTabItems.getOrNull(pagerState.targetPage)?.let { selectedItem ->
            if (pagerState.targetPage != tabStartIndex && !isAnimationScrolling) {
                selectedItem.onInit()
            }
        } ?: pagerState.scrollToPage(tabStartIndex)
    }

    // Null means no scroll request. Because the effect is keyed on the value, asking for the same
    // index twice in a row does not scroll again.
    val scrollToCategoryIndex by rememberSelectedState(
        LocalEventPageStore,
        selector = { state -> state.scrollToCategoryIndex },
        coroutineScope = coroutineScope
    )
    LaunchedEffect(scrollToCategoryIndex) {
        // NOTE: scroll to current tab
        scrollToCategoryIndex?.let { pagerState.scrollToPage(it) }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val tabStyle = PrimaryTabStyle()
        // Tabs reports whether it is animating a scroll; the flag is written only when it changes,
        // to avoid needless state writes and recompositions.
        Tabs(
            primaryTabItems, { isScrolling ->
                if (isAnimationScrolling != isScrolling) isAnimationScrolling = isScrolling
            }, pagerState = pagerState, tabStyle = tabStyle
        )
        TabsContent(primaryTabItems, pagerState = pagerState) {
            // Every item comes from createTabItem, so each one carries EventCategoryTabContentArgs
            // and the cast holds.
            EventCategoryView(it.contentArgs as EventCategoryTabContentArgs)
        }
    }
}

/**
 * Uses the category id as a string for the tab id, the same form EventPageTabs selects for
 * selectedCategoryId, so the two can be compared.
 */
@Composable
private fun createTabItem(
    category: Category, onPrimaryClicked: () -> Unit, onPrimaryInit: () -> Unit, onRefresh: (EventPageActions.Refresh) -> Unit,
): TabItem {

    return TabItem(
        id = category.id.toString(),
        title = category.name,
        onClick = onPrimaryClicked,
        onInit = onPrimaryInit,
        contentArgs = EventCategoryTabContentArgs(
            category = category,
            onRefresh = onRefresh
        )
    )
}
/**
 * Shows one category's markets. It selects that category's subcategories, which of them are
 * expanded, and the offers for each, then hands them to MarketListBuilder and renders the result
 * as an expandable list.
 */
@Composable
internal fun EventCategoryView(args: EventCategoryTabContentArgs) {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalEventPageStore)

    val category = args.category
    val onRefresh = args.onRefresh

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(dkColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Supplied by the Success branch of EventPage; offers built below take player images
            // from it.
            val imageProvider = LocalImageProvider.current
            // Expansion state is keyed by a category-and-subcategory pair, and a missing entry
            // counts as collapsed. For example, with entries (4,1)=true, (4,2)=false and
            // (5,1)=true, category 4 yields [1].
            val expandedSubcategories = rememberSelectedState(
                LocalEventPageStore,
                selector = { state ->
                    state.subcategoryExpandedStatus.keys.filter { categoryIdSubcategoryIdKey ->
                        state.subcategoryExpandedStatus[categoryIdSubcategoryIdKey].orDefault(false) && categoryIdSubcategoryIdKey.categoryId == category.id
                    }.map { it.subcategoryId }
                },
                coroutineScope = coroutineScope
            )

            val onLeftSideLabelClicked: (params: UserActionParams.OnLeftSideLabelClickedParams) -> Unit =
                { params ->
                    dispatch(NavigateToPlayerPage(params.dkPlayerId, params))
                }

            val subcategories = rememberSelectedState(
                LocalEventPageStore,
                selector = { state -> state.marketsState.subcategories.filter { subcategory -> subcategory.categoryId == category.id } },
                coroutineScope = coroutineScope
            )

            val eventState = rememberSelectedState(
                LocalEventPageStore,
                selector = { state -> state.event },
                coroutineScope = coroutineScope
            )

            // Maps each subcategory id to its offers. Markets are taken where their subcategoryId
            // matches, and selections where their marketId is among those markets; for example,
            // subcategory 3 with markets 10 and 11 gets only the selections of markets 10 and 11.
            // The subcategory list and the event come from the states selected above.
            val eventDKOffersMap =
                rememberSelectedState(LocalEventPageStore, selector = { state ->
                    subcategories.value.associate { sub ->
                        sub.id to run {
                            val markets =
                                state.marketsState.markets.filter { it.subcategoryId == sub.id }
                            val selections = state.marketsState.selections.filter {
                                markets.map { it.id }.contains(it.marketId)
                            }
                            EventOffers.fromMarketsApi(
                                markets,
                                eventState.value,
                                selections,
                                imageProvider
                            )
                        }
                    }
                }, coroutineScope = coroutineScope)

            // Toggling a subcategory header dispatches an expansion toggle for that pair.
            // Refreshes from the list pass through the tab's onRefresh with isPullToRefresh false,
            // so they never show the pull indicator.
            val marketListWithExpandableSubcategoryHeaders =
                MarketListBuilder.getMarketListWithExpandableSubcategoryHeaders(
                    expandedSubcategoriesProp = expandedSubcategories.value,
                    subcategories = subcategories.value,
                    eventOffersBySubcategoryMap = eventDKOffersMap.value,
                    onSubcategoryToggleClicked = { categoryId, subcategoryId ->
                        dispatch(
                            EventPageActions.ToggleSubcategoryExpansion(
                                categoryId = categoryId,
                                subcategoryId = subcategoryId
                            )
                        )
                    },
                    currentEvent = eventState.value,
                    category = category,
                    onLeftSideLabelClicked = onLeftSideLabelClicked,
                    refresh = { repositoryUpdater ->
                        onRefresh(
                            EventPageActions.Refresh(
                                refreshAction = repositoryUpdater,
                                isPullToRefresh = false
                            )
                        )
                    }
                )

            // A new view model wraps the freshly built list on each recomposition of this view.
            ExpandableMarketList(
                ExpandableMarketListViewModel(marketListWithExpandableSubcategoryHeaders),
                isMoreBetsEnabled = false
            )
        }
    }
}
