/*
 * Renders the live in-game sportsbook screen from a redux store state as a row of sport tabs. Each
 * sport tab holds a row of subcategory tabs, and each subcategory page is a pull-to-refresh list
 * of leagues and events. LiveInGame keeps the store state in a Compose state holder that a
 * lifecycle observer updates, and it turns taps into store actions. It then passes the state maps
 * down through PrimaryTabs, getPrimaryTabItems, createPrimaryTabItem, SecondaryTabs,
 * getSecondaryTabItems and createSecondaryTabItem. Each level builds TabItem values whose content
 * lambdas render the next level. Selection lives in the store, so each pager is kept in step with
 * the selected id from state. Where a level has nothing to list, a RepositoryState picks an empty,
 * error, loading or blank view.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.liveingame

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalvolia.redux.Store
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
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.LiveInGameState
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LeagueSubcategoryPair
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportSubcategoryPair
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.common.PrimaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.SecondaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsContent
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.MarketListPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.markets.ExpandableMarketList
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.util.RefreshListener
import com.jalvolia.xit.gaming.sportsbook.util.createSelectedState
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ExpandableMarketListViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketListBuilder
import kotlin.jvm.internal.Ref

/**
 * Entry composable for the screen. It reads the whole state from one holder, so any new state
 * written into that holder recomposes every branch below. Each tap callback only dispatches an
 * action to viewModel.store and never changes local state, so the screen changes only when the
 * store's new state reaches the holder.
 */
@Composable
fun LiveInGame(viewModel: LiveInGameViewModel) {
    val currentLifecycle = LocalLifecycleOwner.current

    // The holder is seeded with the store's current state so the first frame has data before any
    // subscription. It is handed to the lifecycle observer as `state`, which is the only path
    // shown here by which the holder changes. Because remember has no key, the holder survives
    // recompositions and is shared by every observer the effect below creates.
    val liveInGameStateHolder = remember { mutableStateOf(viewModel.store.state) }
    val liveInGameState by liveInGameStateHolder

    // Follow store updates, and load the data, while the screen is resumed: the observer
    // subscribes on ON_RESUME (passing how long the screen was paused) and unsubscribes on
    // ON_PAUSE. Adding the observer replays the lifecycle events up to the owner's current state,
    // so an already resumed screen subscribes at once. Disposing removes the observer and
    // unsubscribes, because the composable can leave composition without ON_PAUSE.
    DisposableEffect(viewModel) {
        // This mutable box starts empty and is shared by the observer and the disposal helper.
        // Whatever unsubscribe function the observer stores on resume can then be called from
        // disposal, even though the two are separate objects.
        val unsubscribe = Ref.ObjectRef<(() -> Unit)?>()
        // A fresh observer and a fresh timeBackgrounded box are created each time the effect runs,
        // keyed on viewModel. Swapping the view model therefore starts with no recorded pause time
        // and no subscription left over from the old one.
        val lifecycleObserver = LiveInGameLifecycleObserver(
            unsubscribe = unsubscribe,
            viewModel = viewModel,
            timeBackgrounded = Ref.ObjectRef<Long?>(),
            state = liveInGameStateHolder,
        )
        currentLifecycle.lifecycle.addObserver(lifecycleObserver)
        // DisposableEffect's block must end with a DisposableEffectResult, so this call has to
        // stay the last expression. Its result is what runs when the effect leaves composition or
        // its key changes.
        LiveInGameDisposableEffect(currentLifecycle, lifecycleObserver, unsubscribe)
    }

    // region UI callback functions
    val onPrimaryClicked: (UserActionParams.OnPrimaryTabClickedParams) -> Unit = {
        viewModel.store.dispatch(
            SelectSport(
                displayGroupId = it.primaryCategoryId,
                userActionParams = it
            )
        )
    }

    // The subcategory action carries the sport id as well as the subcategory id because the state
    // keeps one selected subcategory per sport. sportSelectedSubcategory maps a sport id to a
    // subcategory id.
    val onSecondaryClicked: (UserActionParams.OnSecondaryTabClickedParams) -> Unit = {
        viewModel.store.dispatch(
            SelectSubcategory(
                displayGroupId = it.primaryCategoryId,
                subcategoryId = it.subcategoryId,
                userActionParams = it
            )
        )
    }

    // Navigation is not done here. It is requested as a store action that carries both ids and the
    // original click params for the store to handle.
    val onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit = {
        viewModel.store.dispatch(
            NavigateToLeaguePage(
                sportId = it.sportId,
                leagueId = it.leagueId,
                userActionParams = it
            )
        )
    }

    // quickSGPSelected is forwarded unchanged from the game card click, so the event page action
    // knows which kind of tap opened it.
    val onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit = {
        viewModel.store.dispatch(
            NavigateToEventPage(
                eventId = it.eventId,
                quickSGPSelected = it.quickSGPSelected,
                userActionParams = it
            )
        )
    }

    // A tap on a market's left-side label becomes a player page request keyed by dkPlayerId.
    val onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit = {
        viewModel.store.dispatch(
        NavigateToPlayerPage(
            dkPlayerId = it.dkPlayerId,
            userActionParams = it
        )
    )}

    // The league id is sent as eventGroupId. The resulting expansion flags come back in
    // leaguesExpandedStatus, keyed by SportLeaguePair, and are filtered in createSecondaryTabItem.
    val onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit = {
        viewModel.store.dispatch(
            ToggleLeagueExpansion(
                eventGroupId = it.leagueId,
                userActionParams = it
            )
        )
    }
    // endregion

    if (liveInGameState.sportCategories.isNotEmpty()) {
        // The tabs are shown whenever any sport category exists, whatever repositoryState says, so
        // categories already in state stay visible during a later load or failure. A null selected
        // sport is passed as an empty id; if no tab id equals it, PrimaryTabs falls back to the
        // first tab.
        PrimaryTabs(
            store = viewModel.store,
            selectedSportId = liveInGameState.selectedSport ?: "",
            selectedSubcategoryMap = liveInGameState.sportSelectedSubcategory,
            leagueExpandedStatus = liveInGameState.leaguesExpandedStatus,
            sportsCategories = liveInGameState.sportCategories,
            repositoryState = liveInGameState.repositoryState,
            subcategoryState = liveInGameState.subcategoryState,
            leagueState = liveInGameState.leagueState,
            onPrimaryTabClicked = onPrimaryClicked,
            onSecondaryTabClicked = onSecondaryClicked,
            onLeagueClicked = onLeagueClicked,
            onLeagueExpansionToggled = onLeagueExpansionToggled,
            onLeftSideLabelClicked = onLeftSideLabelClicked,
            onEventClicked = onEventClicked,
            refreshListener = viewModel,
        )
    } else if (liveInGameState.repositoryState is RepositoryState.Empty ||
        liveInGameState.repositoryState == RepositoryState.Error) {
        // This branch is reached only when there are no categories and the load ended Empty or in
        // Error. Both cases get the same error view, whose button asks the view model for a
        // RepositoryRefresh of the whole screen.
        EmptyStateView(
            title = stringResource(id = R.string.error_title),
            subtitle = stringResource(id = R.string.error_description),
            modifier = Modifier
                .background(dkColors.background)
                .fillMaxSize(),
            imagePainter = painterResource(id = R.drawable.ic_error_state),
            actionTitle = stringResource(id = R.string.error_refresh_action),
            tapAction = { viewModel.refresh(RefreshAction.RepositoryRefresh) }
        )
    } else if (liveInGameState.repositoryState is RepositoryState.Loading) {
        // With no categories yet and a load in progress, a skeleton list is shown instead of tabs.
        MarketListPlaceholder()
    } else {
        // Any other repository state with no categories draws only the themed background.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = dkColors.background)
        )
    }

}

/**
 * Builds one tab per sport and keeps the pager's page and the store's selected sport in step. A
 * user swipe becomes a SelectSport dispatch, and a page that no longer exists snaps back to the
 * selected tab.
 */
@Composable
private fun PrimaryTabs(
    store: Store<LiveInGameState>,
    selectedSportId: String,
    selectedSubcategoryMap: Map<String, Int>,
    leagueExpandedStatus: Map<SportLeaguePair, Boolean>,
    sportsCategories: Map<String, SportCategory>,
    repositoryState: RepositoryState,
    subcategoryState: Map<SportSubcategoryPair, RepositoryState>,
    leagueState: Map<LeagueSubcategoryPair, RepositoryState>,
    onPrimaryTabClicked: (UserActionParams.OnPrimaryTabClickedParams) -> Unit,
    onSecondaryTabClicked: (UserActionParams.OnSecondaryTabClickedParams) -> Unit,
    onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
    onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit,
    onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    refreshListener: RefreshListener,
) {
    // The items are rebuilt on every recomposition from the current maps. Tab order is the
    // iteration order of sportsCategories.values, so pager page indexes follow that map's order.
    val tabItems = getPrimaryTabItems(
        store = store,
        selectedSubcategoryMap = selectedSubcategoryMap,
        leagueExpandedStatus = leagueExpandedStatus,
        sportsCategories = sportsCategories,
        repositoryState = repositoryState,
        subcategoryState = subcategoryState,
        leagueState = leagueState,
        onPrimaryTabClicked = onPrimaryTabClicked,
        onSecondaryTabClicked = onSecondaryTabClicked,
        onLeagueClicked = onLeagueClicked,
        onLeagueExpansionToggled = onLeagueExpansionToggled,
        onLeftSideLabelClicked = onLeftSideLabelClicked,
        onEventClicked = onEventClicked,
        refreshListener = refreshListener,
    )

    // The selected sport id is turned into a page index. For example, with tab ids [a, b, c] and
    // selection c, firstOrNull finds c and indexOf gives 2. An id matching no tab yields null,
    // which orZero turns into page 0.
    val selectedTabId = tabItems.firstOrNull { it.id == selectedSportId }?.let(tabItems::indexOf).orZero()
    // initialPage is only used when this pager state is first created. Later selection changes
    // reach the pager through the effect below, and the page count is read from tabItems each
    // time.
    val pagerState = rememberPagerState(initialPage = selectedTabId) { tabItems.size }
    // Tabs sets this flag while the header runs an animated scroll. The effect below skips
    // dispatching during that time, so pages passed through mid-animation are not reported as
    // selections.
    var isAnimatingScroll by remember { mutableStateOf(false) }

    // The effect restarts whenever the store's selected index or the pager's target page changes.
    // If the target page has an item, differs from the selection and no animation is running, the
    // user moved the pager, so that tab's onClick dispatches SelectSport. The store's new
    // selection then reruns the effect with both indexes equal, and the effect does nothing. apply
    // returns its non-null receiver, so the elvis branch runs only when the target page has no
    // item. For example, with 3 tabs and target page 4, the pager scrolls back to the selected
    // index.
    LaunchedEffect(selectedTabId, pagerState.targetPage) {
        tabItems.getOrNull(pagerState.targetPage)?.apply {
            if (pagerState.targetPage != selectedTabId && !isAnimatingScroll) {
                onClick()
            }
        } ?: pagerState.scrollToPage(selectedTabId)
    }

    Column {
        val style = PrimaryTabStyle()
        // Tabs and TabsContent receive the same pagerState, so the header row and the page content
        // always show the same index.
        Tabs(
            tabItems = tabItems,
            onAnimatingScrollChanged = { if (isAnimatingScroll != it) isAnimatingScroll = it },
            pagerState = pagerState,
            tabStyle = style
        )
        TabsContent(
            tabItems = tabItems,
            pagerState = pagerState,
        )
    }
}

// region Primary Tabs
@Composable
private fun getPrimaryTabItems(
    store: Store<LiveInGameState>,
    selectedSubcategoryMap: Map<String, Int>,
    leagueExpandedStatus: Map<SportLeaguePair, Boolean>,
    sportsCategories: Map<String, SportCategory>,
    repositoryState: RepositoryState,
    subcategoryState: Map<SportSubcategoryPair, RepositoryState>,
    leagueState: Map<LeagueSubcategoryPair, RepositoryState>,
    onPrimaryTabClicked: (UserActionParams.OnPrimaryTabClickedParams) -> Unit,
    onSecondaryTabClicked: (UserActionParams.OnSecondaryTabClickedParams) -> Unit,
    onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
    onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit,
    onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    refreshListener: RefreshListener,
): List<TabItem> {
    // One TabItem is built per sport. The click params carry index + 1 as a 1-based position, so
    // the third sport reports 3. A sport with no recorded subcategory selection gets subcategory
    // id 0 from orZero.
    val tabs = mutableListOf<TabItem>()

    sportsCategories.values.forEachIndexed { index, tab ->
        tabs.add(createPrimaryTabItem(
            store = store,
            id = tab.id,
            title = tab.name,
            sportSubcategories = tab.subcategories,
            repositoryState = repositoryState,
            subcategoryState = subcategoryState,
            leagueState = leagueState,
            selectedSubcategoryId = selectedSubcategoryMap[tab.id].orZero(),
            leagueExpandedStatus = leagueExpandedStatus,
            onClick = { onPrimaryTabClicked(UserActionParams.OnPrimaryTabClickedParams(tab.id, tab.name, index + 1)) },
            onSecondaryTabClicked = onSecondaryTabClicked,
            onLeagueClicked = onLeagueClicked,
            onLeagueExpansionToggled = onLeagueExpansionToggled,
            onLeftSideLabelClicked = onLeftSideLabelClicked,
            onEventClicked = onEventClicked,
            refreshListener = refreshListener,
        ))
    }

    return tabs
}

/**
 * Wraps one sport as a TabItem whose id is the sport id, which PrimaryTabs matches against
 * selectedSport. The content lambda captures every argument and renders SecondaryTabs with this
 * sport's own subcategories. subcategoryState and leagueState are passed unfiltered, so lookups
 * below must key on this sport's id. The refresh callback given to SecondaryTabs is built from
 * refreshListener and this sport id.
 */
private fun createPrimaryTabItem(
    store: Store<LiveInGameState>,
    id: String,
    title: String,
    sportSubcategories: Map<Int, SportSubcategory>,
    repositoryState: RepositoryState,
    subcategoryState: Map<SportSubcategoryPair, RepositoryState>,
    leagueState: Map<LeagueSubcategoryPair, RepositoryState>,
    selectedSubcategoryId: Int,
    leagueExpandedStatus: Map<SportLeaguePair, Boolean>,
    onClick: () -> Unit,
    onSecondaryTabClicked: (UserActionParams.OnSecondaryTabClickedParams) -> Unit,
    onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
    onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit,
    onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    refreshListener: RefreshListener,
): TabItem {
    // The selected subcategory arrives here as a non-null Int, so SecondaryTabs looks up its
    // fallback state by (sport id, subcategory id) rather than using repositoryState.
    return TabItem(
        id,
        title,
        onClick = onClick,
        content = {
            SecondaryTabs(
                store = store,
                title = title,
                displayGroupId = id,
                selectedSubcategoryId = selectedSubcategoryId,
                sportSubcategories = sportSubcategories,
                repositoryState = repositoryState,
                subcategoryState = subcategoryState,
                leagueState = leagueState,
                onRefresh = PrimaryTabRefreshCallback(refreshListener, id),
                leagueExpandedStatus = leagueExpandedStatus,
                onSecondaryTabClicked = onSecondaryTabClicked,
                onLeagueClicked = onLeagueClicked,
                onLeagueExpansionToggled = onLeagueExpansionToggled,
                onLeftSideLabelClicked = onLeftSideLabelClicked,
                onEventClicked = onEventClicked,
                refreshListener = refreshListener,
            )
        },
    )
}
// endregion

// region Secondary Tabs
@Composable
private fun SecondaryTabs(
    store: Store<LiveInGameState>,
    title: String,
    displayGroupId: String,
    selectedSubcategoryId: Int? = null,
    sportSubcategories: Map<Int, SportSubcategory>,
    repositoryState: RepositoryState,
    subcategoryState: Map<SportSubcategoryPair, RepositoryState>,
    leagueState: Map<LeagueSubcategoryPair, RepositoryState>,
    onRefresh: () -> Unit,
    leagueExpandedStatus: Map<SportLeaguePair, Boolean>,
    onSecondaryTabClicked: (UserActionParams.OnSecondaryTabClickedParams) -> Unit,
    onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
    onLeagueExpansionToggled: (UserActionParams.OnLeagueExpansionToggledParams) -> Unit,
    onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    refreshListener: RefreshListener,
) {
    // The coroutine scope lives as long as this sport page is in composition. Each sport page
    // reads the more-bets flag from the store through LiveInGameMoreBetsEnabledSelector itself
    // instead of receiving it as a parameter.
    val scope = rememberCoroutineScope()
    val isMoreBetsEnabled by createSelectedState(scope, store, LiveInGameMoreBetsEnabledSelector)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize()
    ) {
        // Secondary items get leagueState and repositoryState but not subcategoryState, which is
        // only used below when this sport has no subcategories.
        val tabItems = getSecondaryTabItems(
            sportsSubcategories = sportSubcategories,
            repositoryState = repositoryState,
            leagueState = leagueState,
            leagueExpandedStatus = leagueExpandedStatus,
            onSecondaryTabClicked = onSecondaryTabClicked,
            onLeagueClicked = onLeagueClicked,
            onLeagueExpansionToggled = onLeagueExpansionToggled,
            onLeftSideLabelClicked = onLeftSideLabelClicked,
            onEventClicked = onEventClicked,
            refreshListener = refreshListener,
            isMoreBetsEnabled = isMoreBetsEnabled,
        )
        // Without sub-tabs, show the state of the selected subcategory instead
        if (tabItems.isNotEmpty()) {
            // Tab ids are subcategory ids converted to text. For example, with subcategories 10,
            // 20 and 30 and selection 20, the match is "20" at index 1. A null selection becomes
            // the text null, which no Int id produces, so it falls back to page 0.
            val selectedTabPosition = tabItems.firstOrNull { it.id == selectedSubcategoryId.toString() }?.let(tabItems::indexOf).orZero()
            // Each sport page remembers its own pager and animation flag, so subcategory positions
            // are kept separately for each sport page.
            val pagerState = rememberPagerState(initialPage = selectedTabPosition) { tabItems.size }
            var isAnimatingScroll by remember { mutableStateOf(false) }

            // This is the same reconciliation as in PrimaryTabs, but keyed on currentPage instead
            // of targetPage. A subcategory selection is therefore dispatched when the settled page
            // differs from the store's selection. If the page has no item, the pager scrolls to
            // the stored position.
            LaunchedEffect(selectedTabPosition, pagerState.currentPage) {
                tabItems.getOrNull(pagerState.currentPage)?.apply {
                    if (pagerState.currentPage != selectedTabPosition && !isAnimatingScroll) {
                        onClick()
                    }
                } ?: pagerState.scrollToPage(selectedTabPosition)
            }

            Tabs(
                tabItems = tabItems,
                onAnimatingScrollChanged = { if (isAnimatingScroll != it) isAnimatingScroll = it },
                pagerState = pagerState,
                tabStyle = SecondaryTabStyle
            )
            TabsContent(
                tabItems = tabItems,
                pagerState = pagerState,
            )
        } else {
            // The fallback state comes from subcategoryState when a subcategory is selected, with
            // key SportSubcategoryPair(displayGroupId, selectedSubcategoryId). A selection of null
            // uses repositoryState. A missing map entry gives null, which matches none of the `is`
            // checks and lands on the blank box.
            when (if (selectedSubcategoryId != null)
                subcategoryState[SportSubcategoryPair(displayGroupId, selectedSubcategoryId)]
            else
                repositoryState) {
                is RepositoryState.Empty -> {
                    // Both the title and description of this empty state are formatted with the
                    // sport's name, and the button runs the refresh callback built for this sport.
                    EmptyStateView(
                        title = stringResource(id = R.string.no_live_events_title, title),
                        subtitle = stringResource(id = R.string.no_live_events_description, title),
                        imagePainter = painterResource(id = R.drawable.ic_empty_state),
                        actionTitle = stringResource(id = R.string.error_refresh_action),
                        tapAction = { onRefresh() },
                        modifier = Modifier
                            .background(dkColors.background)
                            .fillMaxSize()
                    )
                }

                is RepositoryState.Error -> {
                    // Errors use the generic error text, but the button still runs the sport-level
                    // refresh passed in as onRefresh.
                    EmptyStateView(
                        title = stringResource(id = R.string.error_title),
                        subtitle = stringResource(id = R.string.error_description),
                        imagePainter = painterResource(id = R.drawable.ic_error_state),
                        actionTitle = stringResource(id = R.string.error_refresh_action),
                        tapAction = { onRefresh() },
                        modifier = Modifier
                            .background(dkColors.background)
                            .fillMaxSize()
                    )
                }

                is RepositoryState.Loading -> {
                    MarketListPlaceholder()
                }

                else -> Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = dkColors.background)
                )
            }
        }
    }


}
// endregion

// region Secondary Tab Items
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
    refreshListener: RefreshListener,
    isMoreBetsEnabled: Boolean,
): List<TabItem> {
    // One TabItem is built per subcategory, in the iteration order of sportsSubcategories.values.
    // Its position in the click params is again index + 1.
    val tabs = mutableListOf<TabItem>()

    sportsSubcategories.values.forEachIndexed { index, tab ->
        tabs.add(createSecondaryTabItem(
            repositoryState = repositoryState,
            leagueState = leagueState.filter { it.key.subcategoryId == tab.id && tab.leagueSubcategories.containsKey(it.key.eventGroupId) },
            leagueExpandedStatus = leagueExpandedStatus,
            displayGroupId = tab.displayGroupId,
            subcategoryId = tab.id,
            title = tab.name,
            leagueSubcategories = tab.leagueSubcategories,
            events = tab.events,
            onSecondaryTabClicked = { onSecondaryTabClicked(UserActionParams.OnSecondaryTabClickedParams(tab.displayGroupId, tab.id, tab.name, index + 1)) },
            onLeagueClicked = onLeagueClicked,
            onLeagueExpansionToggled = onLeagueExpansionToggled,
            onLeftSideLabelClicked = onLeftSideLabelClicked,
            onEventClicked = onEventClicked,
            refreshListener = refreshListener,
            isMoreBetsEnabled = isMoreBetsEnabled
        ))
    }

    return tabs
}

/**
 * Wraps one subcategory as a TabItem whose id is the subcategory id as text, matching the lookup
 * in SecondaryTabs. Its content is a pull-to-refresh page. It shows a league and event list when
 * the subcategory has leagues; otherwise the screen-wide repositoryState picks an empty, error,
 * loading or blank view.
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
    refreshListener: RefreshListener,
    isMoreBetsEnabled: Boolean,
): TabItem {
    // Reading isRefreshing through delegation recomposes this page whenever the listener's
    // refreshing state changes. This keeps the pull indicator and the pull state in step with the
    // refresh that the gesture starts.
    return TabItem(
        subcategoryId.toString(),
        title,
        onClick = onSecondaryTabClicked,
        content = {
            val refreshing by refreshListener.isRefreshing
            val pullRefreshState = rememberPullRefreshState(
                refreshing = refreshing,
                onRefresh = SecondaryTabPullRefreshCallback(refreshListener, displayGroupId, subcategoryId),
            )

            Box(
                modifier = Modifier.pullRefresh(pullRefreshState)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(dkColors.background)
                ) {
                    // The list is shown whenever this subcategory has leagues, even if
                    // repositoryState reports Loading or Error. Per-league loading and retry
                    // states come from the filtered leagueState instead.
                    if (leagueSubcategories.isNotEmpty()) {
                        // Only leagues flagged true are passed as expanded, and a missing flag
                        // counts as false through orDefault. For example, {(s, L1)=true, (s,
                        // L2)=false} gives [(s, L1)]. The flag map is not filtered by sport or
                        // subcategory here.
                        val marketListItems =
                            MarketListBuilder.getMarketListWithExpandableLeagueHeaders(
                                leagueExpandedStatuses = leagueExpandedStatus.keys.filter { leagueExpandedStatus[it].orDefault(false) },
                                marketLoadingStates = leagueState,
                                leagues = leagueSubcategories.values.toList(),
                                onLeagueHeaderClicked = onLeagueClicked,
                                onToggleLeagueHeader = LeagueExpansionToggledCallback(onLeagueExpansionToggled),
                                onToggleMarketLabel = onLeftSideLabelClicked,
                                events = events,
                                onGameCardClicked = onEventClicked,
                                onRetryLeagueMarketClicked = RefreshActionCallback(refreshListener),
                            )

                        // A new ExpandableMarketListViewModel is built from the market items on
                        // every recomposition of this page; it is not remembered.
                        ExpandableMarketList(
                            viewModel = ExpandableMarketListViewModel(
                                marketListItem = marketListItems
                            ),
                            isMoreBetsEnabled = isMoreBetsEnabled,
                        )
                    } else {
                        // With no leagues, the screen-wide repositoryState decides the view, not
                        // this subcategory's own entry in subcategoryState. The Empty and Error
                        // cases use two different refresh callbacks, both built from the same
                        // listener, display group id and subcategory id.
                        when (repositoryState) {
                            is RepositoryState.Empty -> {
                                EmptyStateView(
                                    title = stringResource(id = R.string.no_available_bets_title),
                                    subtitle = stringResource(id = R.string.no_available_bets_description_with_keyword, title),
                                    imagePainter = painterResource(id = R.drawable.ic_empty_state),
                                    actionTitle = stringResource(id = R.string.error_refresh_action),
                                    tapAction = SecondaryTabRefreshCallback(refreshListener, displayGroupId, subcategoryId),
                                    modifier = Modifier.fillMaxSize()
                                )
                            }

                            is RepositoryState.Error -> {
                                EmptyStateView(
                                    title = stringResource(id = R.string.error_title),
                                    subtitle = stringResource(id = R.string.error_description),
                                    imagePainter = painterResource(id = R.drawable.ic_error_state),
                                    actionTitle = stringResource(id = R.string.error_refresh_action),
                                    tapAction = SecondaryTabRefreshAltCallback(refreshListener, displayGroupId, subcategoryId),
                                    modifier = Modifier.fillMaxSize()
                                )
                            }

                            is RepositoryState.Loading -> {
                                MarketListPlaceholder()
                            }

                            else -> Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color = dkColors.background)
                            )
                        }
                    }
                }

                // The indicator is drawn after the Column inside the Box, so it sits on top of the
                // list at the top centre while pulling or refreshing.
                PullRefreshIndicator(
                    refreshing,
                    pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        },
    )
}
// endregion
