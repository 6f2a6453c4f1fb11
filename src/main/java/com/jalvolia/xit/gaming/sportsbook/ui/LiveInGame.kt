/*
 * Shows the live in-game sportsbook screen as two levels of pager tabs, sports and then their
 * subcategories, filled from a store whose state is copied into Compose state. LiveInGame
 * subscribes to the store's state publisher only between ON_START and ON_STOP, and it skips states
 * equal to the last one seen. The screen is rebuilt from each new state. Sport tabs wrap
 * subcategory tabs, and each subcategory tab renders an expandable market list under
 * pull-to-refresh. Taps, swipes and pulls go back out either as store actions or as RefreshAction
 * calls on the view model, which also serves as the RefreshListener.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.LeagueSubcategory
import com.jalvolia.xit.gaming.sportsbook.model.SportCategory
import com.jalvolia.xit.gaming.sportsbook.model.SportSubcategory
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToEventPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToLeaguePage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToPlayerPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.SelectSport
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.SelectSubcategory
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.ToggleLeagueExpansion
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.state.LiveInGameState
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LeagueSubcategoryPair
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.util.RefreshListener
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ExpandableMarketListViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketListBuilder
import com.google.accompanist.pager.rememberPagerState

@Composable
fun LiveInGame(
    viewModel: LiveInGameViewModel
) {
    // Captured outside the effect so that the observer below attaches to the lifecycle of the
    // owner hosting this composition.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Seeded with the publisher's current state so the first frame has data before any
    // subscription exists. Writes from the subscriber trigger recomposition.
    var lifecycleState by remember {
        mutableStateOf(viewModel.store.statePublisher.state)
    }

    // Keyed on viewModel, so a different view model tears down the observer and subscription and
    // sets them up again against the new store.
    DisposableEffect(key1 = viewModel) {
        // Both locals live as long as the effect, so lastState survives a stop/start cycle. After
        // a restart, a first emission equal to the state seen before the stop is skipped.
        var unsubscribe: (() -> Unit)? = null
        var lastState: LiveInGameState? = null
        // Follows the store's state only while the screen is started.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Drops any existing subscription before making a new one, so at most one
                    // subscription is active even if ON_START arrives again without an ON_STOP
                    // between.
                    unsubscribe?.invoke()
                    unsubscribe = viewModel.store.statePublisher.subscribe { newState ->
                        if (newState != lastState) {
                            lastState = newState
                            lifecycleState = newState
                        }
                    }
                }
                // While stopped, the screen receives no updates; lifecycleState keeps the last
                // state until the next ON_START subscribes again.
                Lifecycle.Event.ON_STOP -> {
                    unsubscribe?.invoke()
                    unsubscribe = null
                }
                else -> Unit
            }
        }

        // If the lifecycle is already started, adding the observer delivers ON_START straight
        // away, so the subscription begins without waiting for a new event.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removes the observer first so no later event can resubscribe, then cancels any live
        // subscription.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            unsubscribe?.invoke()
        }
    }

    // Each callback wraps a user-action params object in the matching store action, passing the
    // params along with the ids so the action carries the tap context.
    val onPrimaryClicked: (UserActionParams.OnPrimaryTabClickedParams) -> Unit = {
        viewModel.store.dispatch(SelectSport(it.sportId, it))
    }
    val onSecondaryClicked: (UserActionParams.OnSecondaryTabClickedParams) -> Unit = {
        viewModel.store.dispatch(
            SelectSubcategory(
                it.sportId,
                it.subcategoryId,
                it
            )
        )
    }
    val onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit = {
        viewModel.store.dispatch(
            NavigateToLeaguePage(
                it.sportId,
                it.leagueId,
                it
            )
        )
    }
    val onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit = {
        viewModel.store.dispatch(NavigateToEventPage(it.eventId, it))
    }
    val onSelectionClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit = {
        viewModel.store.dispatch(NavigateToPlayerPage(it.dkPlayerId, it))
    }
    // Only dispatches the toggle; the new expanded flags come back through leaguesExpandedStatus
    // in a later state.
    val onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit = {
        viewModel.store.dispatch(
            ToggleLeagueExpansion(it.leagueId, it)
        )
    }

    // Tabs show only once at least one sport category exists; otherwise the repository state
    // decides between error, placeholder and blank views.
    if (lifecycleState.sportCategories.isNotEmpty()) {
        // The view model is passed as the RefreshListener, so every refresh from the nested tabs
        // goes to viewModel.refresh.
        PrimaryTabs(
            lifecycleState.selectedSport ?: "",
            lifecycleState.sportSelectedSubcategory,
            lifecycleState.leaguesExpandedStatus,
            lifecycleState.sportCategories,
            lifecycleState.repositoryState,
            lifecycleState.leagueState,
            onPrimaryClicked,
            onSecondaryClicked,
            onLeagueClicked,
            onLeagueExpansionToggled,
            onSelectionClicked,
            onEventClicked,
            viewModel
        )
    } else {
        // Empty and Error share the generic error view here because no sport is known yet whose
        // name could fill a sport-specific message.
        when (lifecycleState.repositoryState) {
            is RepositoryState.Empty, RepositoryState.Error -> {
                val emptyStateTitle = stringResource(id = R.string.error_title)
                val emptyStateDescription = stringResource(id = R.string.error_description)
                val image = painterResource(id = R.drawable.ic_error_state)
                val actionText = stringResource(id = R.string.error_refresh_action)
                EmptyStateView(
                    title = emptyStateTitle,
                    description = emptyStateDescription,
                    image = image,
                    actionText = actionText,
                    modifier = Modifier
                        .background(dkColors.background)
                        .fillMaxSize()
                ) {
                    // The button asks for a full repository refresh, not a per-sport one, since
                    // there is no selected sport to scope it to.
                    viewModel.refresh(RefreshAction.RepositoryRefresh)
                }
            }
            is RepositoryState.Loading -> {
                // Both flags are true here, so the placeholder stands in for the whole screen,
                // including the secondary tab row.
                LiveInGamePlaceholder(true, true)
            }
            else -> Box(
                Modifier
                    .fillMaxSize()
                    .background(dkColors.background)
            )
        }
    }
}

@Composable
private fun PrimaryTabs(
    selectedSportId: String,
    selectedSubcategoryMap: Map<String, Int>,
    leagueExpandedStatus: Map<SportLeaguePair, Boolean>,
    sportsCategories: Map<String, SportCategory>,
    repositoryState: RepositoryState,
    leagueState: Map<LeagueSubcategoryPair, RepositoryState>,
    onPrimaryTabClicked: (UserActionParams.OnPrimaryTabClickedParams) -> Unit,
    onSecondaryTabClicked: (UserActionParams.OnSecondaryTabClickedParams) -> Unit,
    onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
    onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit,
    onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    refreshListener: RefreshListener
) {
    // Tab items are rebuilt on every recomposition from the current maps, so their order and
    // contents always follow the latest store state.
    val primaryTabItems = getPrimaryTabItems(
        selectedSubcategoryMap,
        leagueExpandedStatus,
        sportsCategories,
        repositoryState,
        leagueState,
        onPrimaryTabClicked,
        onSecondaryTabClicked,
        onLeagueClicked,
        onLeagueExpansionToggled,
        onLeftSideLabelClicked,
        onEventClicked,
        refreshListener
    )

    // Finds the tab whose id equals the selected sport. For tabs [a, b, c] and selection "b", the
    // index is 1. When no id matches, orZero falls back to the first tab.
    val startingTabIndex = primaryTabItems.firstOrNull { it.id == selectedSportId }
        ?.let {
            primaryTabItems.indexOf(it)
        }.orZero()

    // The index is only the initial page. Later changes to the selection reach the pager through
    // the effect below, not through this call.
    val pagerState = rememberPagerState(startingTabIndex)
    val isAnimatingScroll = remember { mutableStateOf(false) }
    // Restarts whenever the store's selection or the visible page changes, to keep the two in
    // line.
    LaunchedEffect(startingTabIndex, pagerState.currentPage) {
        val currentPage = primaryTabItems.getOrNull(pagerState.currentPage)
        if (currentPage != null) {
            // A swipe that lands on a page other than the store's selection dispatches that tab's
            // click. While a tab tap is animating the pager, intermediate pages are skipped, so
            // only the tapped tab's own click dispatches.
            if (pagerState.currentPage != startingTabIndex && !isAnimatingScroll.value) {
                currentPage.onClick()
            }
        } else {
            // The current page is past the end of the list, as after the list of sports shrinks,
            // so the pager jumps back to the selected tab.
            pagerState.scrollToPage(startingTabIndex)
        }
    }

    // Tabs reports when its animated scroll starts and ends. Writing only on change avoids
    // needless state writes.
    val onTabSelected = { value: Boolean ->
        if (isAnimatingScroll.value != value) {
            isAnimatingScroll.value = value
        }
        Unit
    }

    Column {
        Tabs(
            tabItems = primaryTabItems,
            onTabSelected = onTabSelected,
            pagerState = pagerState,
            alignment = PrimaryTabs
        )
        TabsContent(
            tabs = primaryTabItems,
            pagerState = pagerState
        )
    }
}

/**
 * mapIndexed follows the iteration order of sportsCategories, so the tab order is the map's order.
 */
@Composable
private fun getPrimaryTabItems(
    selectedSubcategoryMap: Map<String, Int>,
    leagueExpandedStatus: Map<SportLeaguePair, Boolean>,
    sportsCategories: Map<String, SportCategory>,
    repositoryState: RepositoryState,
    leagueState: Map<LeagueSubcategoryPair, RepositoryState>,
    onPrimaryTabClicked: (UserActionParams.OnPrimaryTabClickedParams) -> Unit,
    onSecondaryTabClicked: (UserActionParams.OnSecondaryTabClickedParams) -> Unit,
    onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
    onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit,
    onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    refreshListener: RefreshListener
) = sportsCategories.values.mapIndexed { index, sportCategory ->
    createPrimaryTabItem(
        sportCategory.id,
        sportCategory.name,
        sportCategory.subcategories,
        repositoryState,
        leagueState,
        selectedSubcategoryMap[sportCategory.id].orZero(),
        leagueExpandedStatus,
        { onPrimaryTabClicked(UserActionParams.OnPrimaryTabClickedParams(sportCategory.id, sportCategory.name, index + 1)) },
        onSecondaryTabClicked,
        onLeagueClicked,
        onLeagueExpansionToggled,
        onLeftSideLabelClicked,
        onEventClicked,
        refreshListener
    )
}

/**
 * Builds one sport tab whose content is its subcategory tabs. The shared repositoryState and
 * leagueState pass through unchanged and are narrowed one level down.
 */
private fun createPrimaryTabItem(
    id: String,
    title: String,
    sportSubcategories: Map<Int, SportSubcategory>,
    repositoryState: RepositoryState,
    leagueState: Map<LeagueSubcategoryPair, RepositoryState>,
    selectedSubcategoryId: Int,
    leagueExpandedStatus: Map<SportLeaguePair, Boolean>,
    onClick: () -> Unit,
    onSecondaryTabClicked: (UserActionParams.OnSecondaryTabClickedParams) -> Unit,
    onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
    onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit,
    onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    refreshListener: RefreshListener
) = TabItem(
    id = id,
    title = title,
    onClick = onClick
) {
    SecondaryTabs(
        title,
        selectedSubcategoryId,
        sportSubcategories,
        repositoryState,
        leagueState,
        { refreshListener.refresh(RefreshAction.SportRefresh(id)) },
        leagueExpandedStatus,
        onSecondaryTabClicked,
        onLeagueClicked,
        onLeagueExpansionToggled,
        onLeftSideLabelClicked,
        onEventClicked,
        refreshListener
    )
}

/**
 * Renders a sport's subcategory tabs, or a fallback view when the sport has none. A pager
 * selection is kept in step with the store, the same way as the primary tabs.
 */
@Composable
private fun SecondaryTabs(
    title: String,
    selectedSubcategoryId: Int? = null,
    sportSubcategories: Map<Int, SportSubcategory>,
    repositoryState: RepositoryState,
    leagueState: Map<LeagueSubcategoryPair, RepositoryState>,
    onRefresh: () -> Unit,
    leagueExpandedStatus: Map<SportLeaguePair, Boolean>,
    onSecondaryTabClicked: (UserActionParams.OnSecondaryTabClickedParams) -> Unit,
    onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
    onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit,
    onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    refreshListener: RefreshListener
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val secondaryTabItems = getSecondaryTabItems(
            sportSubcategories,
            repositoryState,
            leagueState,
            leagueExpandedStatus,
            onSecondaryTabClicked,
            onLeagueClicked,
            onLeagueExpansionToggled,
            onLeftSideLabelClicked,
            onEventClicked,
            refreshListener
        )
        if (secondaryTabItems.isNotEmpty()) {

            // Tab ids are subcategory ids as strings. A null selectedSubcategoryId becomes the
            // string "null", which matches no tab, so the first tab is used.
            val startingSubCategoryTabIndex = secondaryTabItems
                .firstOrNull { it.id == selectedSubcategoryId.toString() }
                ?.let { secondaryTabItems.indexOf(it) }.orZero()

            // Each sport page keeps its own pager state and animation flag, since these are
            // remembered inside that page's content.
            val pagerState = rememberPagerState(startingSubCategoryTabIndex)
            val isAnimatingScroll = remember { mutableStateOf(false) }
            LaunchedEffect(startingSubCategoryTabIndex, pagerState.currentPage) {
                val currentPage = secondaryTabItems.getOrNull(pagerState.currentPage)
                if (currentPage != null) {
                    // Same rule as the primary tabs: only a swipe to a page other than the
                    // selected one dispatches a subcategory selection.
                    if (pagerState.currentPage != startingSubCategoryTabIndex && !isAnimatingScroll.value) {
                        currentPage.onClick()
                    }
                } else {
                    // Recovers from a page index that is out of range after the subcategory list
                    // shrinks.
                    pagerState.scrollToPage(startingSubCategoryTabIndex)
                }
            }

            val onTabSelected = { value: Boolean ->
                if (isAnimatingScroll.value != value) {
                    isAnimatingScroll.value = value
                }
                Unit
            }

            Tabs(
                tabItems = secondaryTabItems,
                onTabSelected = onTabSelected,
                pagerState = pagerState,
                alignment = SecondaryTabs
            )
            TabsContent(
                tabs = secondaryTabItems,
                pagerState = pagerState
            )
        } else {
            // Without subcategories, the message depends on the repository state. Empty uses the
            // sport title in its texts; Error shows the generic error; both offer the sport-scoped
            // refresh.
            when (repositoryState) {
                is RepositoryState.Empty -> {
                    EmptyStateView(
                        title = stringResource(id = R.string.no_live_events_title, title),
                        description = stringResource(
                            id = R.string.no_live_events_description,
                            title
                        ),
                        image = painterResource(id = R.drawable.ic_empty_state),
                        actionText = stringResource(id = R.string.error_refresh_action),
                        onActionClick = onRefresh,
                        modifier = Modifier
                            .background(dkColors.background)
                            .fillMaxSize()
                    )
                }
                is RepositoryState.Error -> {
                    EmptyStateView(
                        title = stringResource(id = R.string.error_title),
                        description = stringResource(id = R.string.error_description),
                        image = painterResource(id = R.drawable.ic_error_state),
                        actionText = stringResource(id = R.string.error_refresh_action),
                        onActionClick = onRefresh,
                        modifier = Modifier
                            .background(dkColors.background)
                            .fillMaxSize()
                    )
                }
                is RepositoryState.Loading -> {
                    // Only the secondary tab flag is set, so the placeholder covers this sport's
                    // content area below the primary tabs.
                    LiveInGamePlaceholder(shouldShowSecondaryTab = true)
                }
                else -> Box(
                    Modifier
                        .fillMaxSize()
                        .background(dkColors.background)
                )
            }
        }
    }
}

/**
 * Builds one tab per subcategory, in the map's iteration order. Each tab gets only the league
 * loading states that belong to it.
 */
private fun getSecondaryTabItems(
    sportsSubcategories: Map<Int, SportSubcategory>,
    repositoryState: RepositoryState,
    leagueState: Map<LeagueSubcategoryPair, RepositoryState>,
    leagueExpandedStatus: Map<SportLeaguePair, Boolean>,
    onSecondaryTabClicked: (UserActionParams.OnSecondaryTabClickedParams) -> Unit,
    onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
    onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit,
    onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    refreshListener: RefreshListener
) = sportsSubcategories.values.mapIndexed { index, sportSubcategory ->
    val leagueStateFiltered = leagueState.filter {
        // Keeps an entry only if its subcategory matches and its event group is one of this
        // subcategory's leagues. For subcategory 7 with leagues {"x"}, key (7, "x") stays, while
        // (7, "y") and (8, "x") are dropped.
        it.key.subcategoryId == sportSubcategory.id &&
                sportSubcategory.leagueSubcategories.containsKey(it.key.eventGroupId)
    }
    // The click callback below reports a 1-based position with the subcategory's display group id,
    // id and name.
    createSecondaryTabItem(
        repositoryState,
        leagueStateFiltered,
        leagueExpandedStatus,
        sportSubcategory.displayGroupId,
        sportSubcategory.id,
        sportSubcategory.name,
        sportSubcategory.leagueSubcategories,
        sportSubcategory.events,
        { onSecondaryTabClicked(
            UserActionParams.OnSecondaryTabClickedParams(
                sportSubcategory.displayGroupId,
                sportSubcategory.id,
                sportSubcategory.name,
                index + 1
            )
        ) },
        onLeagueClicked,
        onLeagueExpansionToggled,
        onLeftSideLabelClicked,
        onEventClicked,
        refreshListener
    )
}

/**
 * Builds one subcategory tab. Its content is the league market list, or a state view when there
 * are no leagues, all inside a pull-to-refresh container.
 */
private fun createSecondaryTabItem(
    repositoryState: RepositoryState,
    leagueState: Map<LeagueSubcategoryPair, RepositoryState>,
    leagueExpandedStatus: Map<SportLeaguePair, Boolean>,
    displayGroupId: String,
    subcategoryId: Int,
    title: String,
    leagueSubcategories: Map<String, LeagueSubcategory>,
    events: Map<String, Event>,
    onSecondaryTabClicked: () -> Unit,
    onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
    onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit,
    onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    refreshListener: RefreshListener
) = TabItem(
    id = subcategoryId.toString(),
    title = title,
    onClick = onSecondaryTabClicked
) {
    // Read through a delegate, so the indicator recomposes whenever the listener's refreshing
    // state changes.
    val isRefreshing by refreshListener.isRefreshing
    // Pulling down asks for a refresh of just this subcategory, identified by its display group id
    // and subcategory id.
    val pullRefreshState = rememberPullRefreshState(
        isRefreshing,
        { refreshListener.refresh(RefreshAction.SubcategoryRefresh(displayGroupId, subcategoryId)) }
    )

    Box(modifier = Modifier.pullRefresh(state = pullRefreshState)) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(dkColors.background)
        ) {
            // Branches are checked in order. Leagues on hand are shown even if the repository is
            // loading or in error, so a refresh does not blank out content already on screen.
            when {
                leagueSubcategories.isNotEmpty() -> {
                    // Keeps only leagues flagged true; orDefault treats a missing flag as
                    // collapsed. Note the expanded flags are not filtered by subcategory.
                    val expandedLeagues =
                        leagueExpandedStatus.keys.filter { leagueExpandedStatus[it].orDefault(false) }

                    val leagues = leagueSubcategories.values.toList()
                    // The builder gets the league list, their filtered loading states and the
                    // events map, and returns the rows for the list. A per-league retry is passed
                    // as a RefreshAction for the listener to handle.
                    val collapsableMarketList = MarketListBuilder.getMarketListWithExpandableLeagueHeaders(
                        expandedLeagues,
                        leagueState,
                        leagues,
                        onLeagueClicked,
                        { onLeagueExpansionToggled(it) },
                        onEventClicked,
                        events,
                        onLeftSideLabelClicked,
                        { refreshListener.refresh(it) }
                    )
                    // The view model wrapping the rows is built from scratch on each recomposition
                    // of this content, so it holds no state across states.
                    ExpandableMarketList(
                        viewModel = ExpandableMarketListViewModel(collapsableMarketList)
                    )
                }
                // No leagues and an empty repository: the message names the subcategory title, and
                // its button refreshes only this subcategory.
                repositoryState is RepositoryState.Empty -> {
                    EmptyStateView(
                        title = stringResource(id = R.string.no_available_bets_title),
                        description = stringResource(
                            id = R.string.no_available_bets_description,
                            title
                        ),
                        image = painterResource(id = R.drawable.ic_empty_state),
                        actionText = stringResource(id = R.string.error_refresh_action),
                        onActionClick = {
                            refreshListener.refresh(RefreshAction.SubcategoryRefresh(displayGroupId, subcategoryId))
                        },
                        modifier = Modifier
                            .fillMaxSize()
                    )
                }
                // Same subcategory-scoped refresh as the empty case, with the generic error texts.
                repositoryState is RepositoryState.Error -> {
                    EmptyStateView(
                        title = stringResource(id = R.string.error_title),
                        description = stringResource(id = R.string.error_description),
                        image = painterResource(id = R.drawable.ic_error_state),
                        actionText = stringResource(id = R.string.error_refresh_action),
                        onActionClick = {
                            refreshListener.refresh(RefreshAction.SubcategoryRefresh(displayGroupId, subcategoryId))
                        },
                        modifier = Modifier
                            .fillMaxSize()
                    )
                }
                // Called without flags, unlike the sport and screen levels, for the narrowest
                // placeholder inside the tab's content.
                repositoryState is RepositoryState.Loading -> {
                    LiveInGamePlaceholder()
                }
                else -> Box(
                    Modifier
                        .fillMaxSize()
                        .background(dkColors.background)
                )
            }
        }

        // Placed after the column inside the Box so it draws above the list, centred at the top,
        // and follows the same isRefreshing value as the pull state.
        PullRefreshIndicator(
            isRefreshing,
            pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
