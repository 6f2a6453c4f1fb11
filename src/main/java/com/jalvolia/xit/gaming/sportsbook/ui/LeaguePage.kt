/*
 * Renders a league's page in Compose from the league page store, which the composables here read
 * through rememberSelectedState slices and change only by dispatching actions. LeaguePage chooses
 * between a placeholder, an error view and the success view from the league repository state, or a
 * no-internet view while offline, and provides the player image provider through a composition
 * local that SubcategoryView reads. The success view stacks promotions, the golf widget and the
 * primary tabs under pull-to-refresh. Primary and secondary tabs each keep a pager and the store's
 * selection in step in both directions: a swipe dispatches a selection, and a store selection
 * scrolls the pager.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.AuthenticationViewModel
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.ui.common.DkButton
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.core.ui.redux.rememberState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalLeaguePageStore
import com.jalvolia.xit.gaming.sportsbook.compat.LocalPromotionsStore
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.EventOffers
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap.Companion.getLeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.model.promotions.InlinePromotionModel
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Category
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePackOriginPage
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkStatus
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToEventPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToGameLines
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToPlayerPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigationAction
import com.jalvolia.xit.gaming.sportsbook.ui.common.ErrorState
import com.jalvolia.xit.gaming.sportsbook.ui.common.NoInternetState
import com.jalvolia.xit.gaming.sportsbook.ui.common.PrimaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.SecondaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.Expandable
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet.BottomSheetWrapper
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsContent
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.MarketListPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.leaguepages.LeagueSwitcher
import com.jalvolia.xit.gaming.sportsbook.ui.markets.ExpandableMarketList
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.ProgressiveParlay
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.createProgressiveParlayTabItem
import com.jalvolia.xit.gaming.sportsbook.ui.promotions.InlinePromotions
import com.jalvolia.xit.gaming.sportsbook.ui.quicksgp.QuickSGPFilterTabs
import com.jalvolia.xit.gaming.sportsbook.ui.webview.ImgGolfWidget
import com.jalvolia.xit.gaming.sportsbook.util.MarketsRepositoryState
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageTab
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.networkconnectivity.NetworkConnectivityViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableBottomSheetProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsViewModel.Companion.clickUserAction
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsViewModel.Companion.optInStatus
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsViewModel.Companion.promotionsForLeague

/**
 * The player image provider of the league page, read by the subcategory market lists.
 */
private val LocalLeagueImageProvider =
    compositionLocalOf<PlayerImageProvider> { error("LocalLeagueImageProvider not initialized.") }

/**
 * The league page: the league's promotions, the IMG golf widget of a live golf event, and its
 * tabs (market categories with their subcategories, quick SGP, the progressive parlay and the
 * social page), with the league switcher opened by the host and the progressive parlay's pay table
 * sheet. Reads the league page store, the promotions store and the bottom sheet store of
 * [com.jalvolia.xit.gaming.sportsbook.compat.LeaguePageView].
 */
@Composable
fun LeaguePage(
    isInTestBed: Boolean,
    authenticationViewModel: AuthenticationViewModel,
    networkConnectivityViewModel: NetworkConnectivityViewModel,
    playerImageProvider: PlayerImageProvider,
) {
    // The scope passed to rememberSelectedState below ties the store selections to this
    // composable's lifetime.
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    val networkState = networkConnectivityViewModel.networkConnectivityState()
    val showConnectionLost = networkConnectivityViewModel.showConnectionLost
    // Only the league repository state is selected here, so the branch below follows Loading,
    // Error and Success changes without reading the rest of the store.
    val leagueState by rememberSelectedState(LocalLeaguePageStore, { it.leagueState }, coroutineScope)

    // Keyed on a constant, so the image data map is updated once each time the page enters
    // composition, not on every recomposition.
    LaunchedEffect(true) {
        playerImageProvider.updateDataMap()
    }

    // Content shows only while the network is connected and the connection-lost flag is clear;
    // either condition failing switches the whole page, sheets included, to the no-internet view.
    if (networkState.value == NetworkStatus.Connected && !showConnectionLost.value) {
        // Loading shows a placeholder with both tab rows; Error offers a full, non-pull refresh of
        // the repository; only Success provides the image provider that the subcategory market
        // lists need.
        when (leagueState) {
            is MarketsRepositoryState.Loading -> MarketListPlaceholder(showPrimaryTabs = true, showSecondaryTabs = true)
            is MarketsRepositoryState.Error -> ErrorState(
                onRefresh = { dispatch(LeaguePageActions.Refresh(RefreshAction.RepositoryRefresh, isPullToRefresh = false)) },
                onNavigation = { link -> dispatch(NavigationAction(link)) },
            )

            is MarketsRepositoryState.Success -> CompositionLocalProvider(LocalLeagueImageProvider provides playerImageProvider) {
                // LocalLeagueImageProvider has no default and errors when read, so SubcategoryView
                // works only inside this provider.
                LeaguePageSuccessState()
            }
        }
        // The switcher and the pay table sheet sit beside the state branch, so they can open
        // whether the page is loading, failed or loaded.
        LeagueSwitcherSheet()
        // remember keeps the same provider set across recompositions, so the wrapper is not handed
        // a new set each frame.
        BottomSheetWrapper(remember { setOf<BottomSheetProvider>(PayTableBottomSheetProvider()) })
    } else {
        // Retry does nothing while the network is still down. Once it is connected, it clears the
        // connection-lost flag first, so the next recomposition leaves this view, and then reloads
        // the repository.
        NoInternetState {
            if (networkState.value == NetworkStatus.Connected) {
                showConnectionLost.value = false
                dispatch(LeaguePageActions.Refresh(RefreshAction.RepositoryRefresh, isPullToRefresh = false))
            }
        }
    }
}

/**
 * Wraps the loaded page in pull-to-refresh. A pull dispatches a repository refresh marked as a
 * pull, and the store's isRefreshing flag drives the spinner until the store clears it.
 */
@Composable
private fun LeaguePageSuccessState() {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    val isRefreshing by rememberSelectedState(LocalLeaguePageStore, { it.isRefreshing }, coroutineScope)
    // The refreshing value comes from the store rather than local state, so the spinner also shows
    // for refreshes started elsewhere that set the same flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { dispatch(LeaguePageActions.Refresh(RefreshAction.RepositoryRefresh, isPullToRefresh = true)) },
    )

    // The indicator is the Box's second child, so it draws over the top centre of the page column.
    Box(modifier = Modifier.pullRefresh(pullRefreshState), contentAlignment = Alignment.TopStart) {
        // Promotions and the widget sit above the tabs in the same column.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            LeaguePromotions()
            LeagueImgGolfWidget()
            LeaguePageTabs()
        }
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * The promotions of the selected league from the promotions store: a card tap opens the terms, the
 * call to action opts in or opens the promotion's link.
 */
@Composable
private fun LeaguePromotions() {
    val coroutineScope = rememberCoroutineScope()
    // The league id selects which promotions apply; the promotions themselves come from a separate
    // store with its own dispatch.
    val leagueId by rememberSelectedState(LocalLeaguePageStore, { it.selectedLeagueId }, coroutineScope)
    val promotionsState by rememberState(LocalPromotionsStore)
    val dispatch = rememberDispatch(LocalPromotionsStore)
    // Each promotion becomes a model whose two clicks dispatch to the promotions store: the card
    // opens the terms for that promotion id, and the call to action dispatches the promotion's own
    // click action. A blank ctaText is passed as null.
    val models = promotionsState.promotions.promotionsForLeague(leagueId).map { details ->
        val promotion = details.promotion
        InlinePromotionModel(
            description = promotion.promotionHeadline,
            ctaButtonText = promotion.ctaText.ifEmpty { null },
            clickAction = { dispatch(PromotionsActions.PromotionsTerms(promotion.promotionId)) },
            ctaClickAction = { dispatch(promotion.clickUserAction()) },
            optInStatus = promotionsState.optInStatus(promotion.promotionId),
        )
    }
    // With no promotions for the league, an empty list is passed.
    InlinePromotions(models)
}

/**
 * The IMG event centre of a live golf event, folded into an expandable "live event center" row.
 * The widget asks for its livestream token and reports the view it shows, which selects the
 * matching market category.
 */
@Composable
private fun LeagueImgGolfWidget() {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    val widgetState by rememberSelectedState(LocalLeaguePageStore, { it.imgGolfWidgetState }, coroutineScope)
    // Expansion is kept locally so the row redraws at once, and is also reported to the store. It
    // starts collapsed each time this composable enters composition.
    var isExpanded by remember { mutableStateOf(false) }
    // While the store holds no widget state, nothing is drawn for the widget.
    widgetState?.let { state ->
        Expandable(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            iconResource = R.drawable.ic_golf,
            title = stringResource(R.string.live_event_center),
            tagModel = TagModels.live,
            isExpanded = isExpanded,
            viewComposeFun = { height ->
                ImgGolfWidget(
                    eventId = state.imgEventMediaId,
                    modifier = Modifier.fillMaxWidth().height(height.dp),
                    livestreamToken = state.livestreamToken,
                    livestreamTimestamp = state.livestreamTimestamp,
                    selectedView = state.selectedView,
                    onContextUpdateAction = { data ->
                        dispatch(LeaguePageActions.OnImgGolfWidgetContextUpdate(data))
                        dispatch(LeaguePageActions.NavigateToCategoryMatchingImgGolfWidget(data.view))
                    },
                    onSetupLivestreamAction = { dispatch(LeaguePageAsyncActions.LoadImgAuthToken) },
                )
            },
            onExpandedStateChanged = { expanded ->
                isExpanded = expanded
                dispatch(LeaguePageActions.OnImgContainerExpandedStateChange(expanded))
            },
        )
    }
}

/**
 * The league switcher sheet, open while the store says so and the other leagues have loaded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LeagueSwitcherSheet() {
    // The switcher reads four separate slices; regions and title fall back to an empty map and an
    // empty string, so only the other leagues can hold the sheet back.
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    val isOpen by rememberSelectedState(LocalLeaguePageStore, { it.isLeagueSwitcherOpen }, coroutineScope)
    val otherLeagues by rememberSelectedState(LocalLeaguePageStore, { it.otherLeagues }, coroutineScope)
    val regions by rememberSelectedState(LocalLeaguePageStore, { it.regions.orEmpty() }, coroutineScope)
    val title by rememberSelectedState(LocalLeaguePageStore, { it.leagueName.orEmpty() }, coroutineScope)
    // Copied to a local val because a delegated property cannot be smart-cast, and the null check
    // below must let leagues be used as non-null.
    val leagues = otherLeagues
    // The sheet is created only while both hold, so a closed flag or leagues still loading removes
    // it from composition entirely.
    if (isOpen && leagues != null) {
        LeagueSwitcher(
            sheetState = rememberModalBottomSheetState(),
            title = title,
            leagues = leagues.values.sortedBy { it.sortOrder }.map { it.id },
            getLeague = { leagues[it] },
            regions = regions.values.sortedBy { it.sortOrder }.map { it.id },
            getRegions = { regions[it] },
            onDismiss = { dispatch(LeaguePageActions.CloseLeagueSwitcher) },
            switchLeague = { dispatch(LeaguePageActions.SwitchLeague(it)) },
            openConference = { dispatch(it) },
        )
    }
}

/**
 * The primary tabs: the first category, the social page, quick SGP when the league has pre-packs,
 * the other categories, and the progressive parlay (at the host's configured position) when the
 * league is eligible.
 */
@Composable
private fun LeaguePageTabs() {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    // Categories are sorted by sortOrder inside the selector, so tab order follows the store's
    // sort order, not the order of the list.
    val categories by rememberSelectedState(
        LocalLeaguePageStore,
        { state -> state.marketsState.categories.sortedBy { it.sortOrder } },
        coroutineScope,
    )
    val showQuickSGP by rememberSelectedState(LocalLeaguePageStore, { it.quickSGPState.showQuickSGPTab }, coroutineScope)
    val showProgressiveParlay by rememberSelectedState(
        LocalLeaguePageStore,
        { it.progressiveParlayState.showProgressiveParlayTab },
        coroutineScope,
    )
    val showNewBadge by rememberSelectedState(LocalLeaguePageStore, { it.progressiveParlayState.showNewBadge }, coroutineScope)
    val progressiveParlayTabIndex by rememberSelectedState(
        LocalLeaguePageStore,
        { it.progressiveParlayState.configTabIndex },
        coroutineScope,
    )
    // The selected id is derived by selectedTabId, which gives quick SGP and the progressive
    // parlay precedence over the selected category.
    val selectedTabId by rememberSelectedState(LocalLeaguePageStore, { it.selectedTabId() }, coroutineScope)

    // A category tab's id is its category id as a string, the same form selectedTabId returns for
    // a category, so the two can be compared directly.
    val categoryTabs = categories.map { category ->
        TabItem(
            id = category.id.toString(),
            title = category.name,
            onClick = { dispatch(LeaguePageActions.SelectCategory(category.id, category.name)) },
            content = { CategoryTabContent(category) },
        )
    }
    // Builds the tab order. For example, categories A, B and C with quick SGP shown give A,
    // Social, Quick SGP, B, C. With no categories, take(1) and drop(1) add nothing and Social
    // comes first.
    val tabItems = buildList {
        addAll(categoryTabs.take(1))
        add(
            TabItem(
                id = LeaguePageTab.SOCIAL.id.toString(),
                title = stringResource(R.string.social_tab_name),
                onClick = { dispatch(LeaguePageActions.SelectSocial(shouldOpenSocial = false)) },
                content = { SocialTabContent() },
            ),
        )
        if (showQuickSGP) {
            add(
                TabItem(
                    id = LeaguePageTab.QUICK_SGP.id.toString(),
                    title = stringResource(R.string.quick_sgp_tab_name),
                    onClick = { dispatch(LeaguePageActions.SelectQuickSGP) },
                    content = { QuickSGPTabContent() },
                ),
            )
        }
        addAll(categoryTabs.drop(1))
        if (showProgressiveParlay) {
            val progressiveParlayTab = createProgressiveParlayTabItem(
                onClickTabItem = {
                    dispatch(LeaguePageActions.SelectProgressiveParlay)
                    dispatch(ProgressiveParlayTrackingActions.MainTabClicked(rank = indexOfFirst { it.id == LeaguePageTab.PROGRESSIVE_PARLAY.id.toString() } + 1))
                },
                showNewTag = showNewBadge,
            ).copy(content = { ProgressiveParlay() })
            // The configured index is clamped to the current list. For example, with 5 tabs, an
            // index of 7 or a null index appends at 5, -1 inserts at 0, and 2 inserts before the
            // third tab.
            add((progressiveParlayTabIndex ?: size).coerceIn(0, size), progressiveParlayTab)
        }
    }

    // indexOfFirst gives -1 when the selected id matches no tab, for example a category not yet
    // loaded. That is raised to 0, so the first tab is shown.
    val selectedIndex = tabItems.indexOfFirst { it.id == selectedTabId }.coerceAtLeast(0)
    // The initial page is read only when the state is first remembered; later selection changes
    // reach the pager through the effect on selectedIndex.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { tabItems.size }
    // Set through the Tabs callback while a tab tap animates the pager, so the two sync effects
    // below neither dispatch nor scroll mid-animation.
    var isAnimationScrolling by remember { mutableStateOf(false) }

    // A progressive parlay tab that opens selected (the host's deep link) is selected in the store, which loads it and
    // follows the host's picks, as a tap on it does.
    LaunchedEffect(showProgressiveParlay) {
        // Runs each time the tab's visibility flag changes and acts only when the tab appears
        // already selected.
        if (showProgressiveParlay && selectedTabId == LeaguePageTab.PROGRESSIVE_PARLAY.id.toString()) {
            dispatch(LeaguePageActions.SelectProgressiveParlay)
        }
    }

    // A page settled by a swipe selects its tab; a selection made in the store moves the pager.
    LaunchedEffect(pagerState.settledPage) {
        // Swiping to a page dispatches that tab's own click action, unless that tab is already the
        // selected one or an animation is running. getOrNull skips a settled page beyond the
        // current list.
        tabItems.getOrNull(pagerState.settledPage)?.let { tab ->
            if (tab.id != selectedTabId && !isAnimationScrolling) tab.onClick()
        }
    }
    LaunchedEffect(selectedIndex) {
        // scrollToPage jumps without animation, so a store selection, such as a league switch or
        // deep link, moves the pager straight to its tab.
        if (pagerState.currentPage != selectedIndex && !isAnimationScrolling) pagerState.scrollToPage(selectedIndex)
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val tabStyle = PrimaryTabStyle()
        Tabs(
            tabItems,
            { isScrolling -> if (isAnimationScrolling != isScrolling) isAnimationScrolling = isScrolling },
            pagerState = pagerState,
            tabStyle = tabStyle,
        )
        // Tabs and content share one pager state, so a tab tap and a swipe move the same page.
        TabsContent(tabItems, pagerState = pagerState)
    }
}

/**
 * The id of the selected primary tab: quick SGP or the progressive parlay while selected,
 * otherwise the selected category.
 */
private fun LeaguePageState.selectedTabId(): String? = when {
    // The checks run in order. If both the quick SGP and progressive parlay flags are set, quick
    // SGP wins; with neither set, a null category id gives null, which no tab id matches.
    quickSGPState.quickSGPTabSelected -> LeaguePageTab.QUICK_SGP.id.toString()
    progressiveParlayState.isProgressiveParlayTabSelected -> LeaguePageTab.PROGRESSIVE_PARLAY.id.toString()
    else -> selectedCategoryId?.toString()
}

/**
 * A category's subcategories as secondary tabs, each showing its markets.
 */
@Composable
private fun CategoryTabContent(category: Category) {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    // Subcategories are filtered to this category and sorted by sortOrder inside the selector, so
    // each category tab reads only its own secondary tabs.
    val subcategories by rememberSelectedState(
        LocalLeaguePageStore,
        { state -> state.marketsState.subcategories.filter { it.categoryId == category.id }.sortedBy { it.sortOrder } },
        coroutineScope,
    )
    val selectedSubcategoryId by rememberSelectedState(
        LocalLeaguePageStore,
        { it.selectedSubcategoryId[category.id] },
        coroutineScope,
    )
    // Loading state is kept per category id, so one category's failure does not affect the other
    // primary tabs.
    val categoryState by rememberSelectedState(LocalLeaguePageStore, { it.categoryState[category.id] }, coroutineScope)
    // An error replaces the secondary tabs with a retry that refreshes only this primary tab, and
    // the early return skips building the pager.
    if (categoryState == MarketsRepositoryState.Error) {
        ErrorState(
            onRefresh = { dispatch(LeaguePageActions.Refresh(RefreshAction.PrimaryTabRefresh(category.id.toString()), isPullToRefresh = false)) },
            onNavigation = { link -> dispatch(NavigationAction(link)) },
        )
        return
    }

    // A secondary tab's click selects the subcategory with shouldMakeApiCall set. Its content gets
    // the subcategory plus a callback that dispatches to the same store, which SubcategoryView
    // uses for its own retry.
    val tabItems = subcategories.map { subcategory ->
        TabItem(
            id = subcategory.id.toString(),
            title = subcategory.name,
            onClick = {
                dispatch(LeaguePageActions.SelectSubcategory(category.id, subcategory.id, shouldMakeApiCall = true))
            },
            contentArgs = SubcategoryTabContentArgs(subcategory) { dispatch(it) },
        )
    }
    // A missing or unmatched selection falls back to the first subcategory, as the primary tabs
    // do.
    val selectedIndex = tabItems.indexOfFirst { it.id == selectedSubcategoryId?.toString() }.coerceAtLeast(0)
    // The saved page belongs to the league it was picked in: a switched league starts on its selection.
    val leagueId by rememberSelectedState(LocalLeaguePageStore, { it.selectedLeagueId }, coroutineScope)
    // key(leagueId) throws away the remembered pager when the league changes, so the new league's
    // pager starts on its own selected index instead of the old league's page.
    val pagerState = key(leagueId) { rememberPagerState(initialPage = selectedIndex) { tabItems.size } }
    var isAnimationScrolling by remember { mutableStateOf(false) }
    // Only the swipe-to-select direction is kept in step here; this pager has no effect that
    // scrolls it when the store selection changes.
    LaunchedEffect(pagerState.settledPage) {
        tabItems.getOrNull(pagerState.settledPage)?.let { tab ->
            if (tab.id != selectedSubcategoryId?.toString() && !isAnimationScrolling) tab.onClick()
        }
    }

    Column(modifier = Modifier.fillMaxHeight().background(dkColors.background)) {
        val tabStyle = SecondaryTabStyle
        Tabs(
            tabItems,
            { isScrolling -> if (isAnimationScrolling != isScrolling) isAnimationScrolling = isScrolling },
            pagerState = pagerState,
            tabStyle = tabStyle,
        )
        TabsContent(tabItems, pagerState = pagerState, content = ComposableSingletonsLeaguePageKt.lambda1)
    }
}

/**
 * The markets of one subcategory of the league, grouped by event.
 */
@Composable
internal fun SubcategoryView(args: SubcategoryTabContentArgs) {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    val imageProvider = LocalLeagueImageProvider.current
    val subcategory = args.subcategory
    // The subcategory's state is looked up by id; an id not yet in the map gives null, which the
    // when below treats like loading.
    val subcategoryState by rememberSelectedState(LocalLeaguePageStore, { it.subcategoryState[subcategory.id] }, coroutineScope)
    val leagueMetadataMap by rememberSelectedState(LocalLeaguePageStore, { it.leagueMetadataMap }, coroutineScope)
    // Groups this subcategory's markets by event. For example, markets m1 and m2 on event e1 and
    // m3 on e2, with events e1, e2 and e3 in the store, give two entries: e3 has no market here
    // and is dropped, e1 carries m1 and m2, and each entry gets only the selections whose marketId
    // is one of its markets.
    val eventOffers by rememberSelectedState(
        LocalLeaguePageStore,
        { state ->
            val markets = state.marketsState.markets.filter { it.subcategoryId == subcategory.id }
            state.marketsState.events.filter { event -> markets.any { it.eventId == event.id } }.map { apiEvent ->
                val eventMarkets = markets.filter { it.eventId == apiEvent.id }
                EventOffers.fromMarketsApi(
                    markets = eventMarkets,
                    event = Event.fromApi(apiEvent, state.leagueMetadataMap?.getLeagueMetadata(apiEvent.leagueId)),
                    selections = state.marketsState.selections.filter { selection -> eventMarkets.any { it.id == selection.marketId } },
                    playerImageProvider = imageProvider,
                )
            }
        },
        coroutineScope,
    )

    Box(modifier = Modifier.fillMaxSize().background(dkColors.background)) {
        // Error shows a retry for this subcategory alone; Success builds the market list; any
        // other value, including null before the first load, shows a placeholder.
        when (subcategoryState) {
            MarketsRepositoryState.Error -> ErrorState(
                onRefresh = { args.onRefresh(LeaguePageActions.Refresh(RefreshAction.SecondaryTabRefresh(null, subcategory.id), isPullToRefresh = false)) },
                onNavigation = { link -> dispatch(NavigationAction(link)) },
            )

            // The template is chosen by the subcategory's component id. An id with no template
            // yields null and an empty list, and offers whose event could not be built are dropped
            // by mapNotNull before templating.
            MarketsRepositoryState.Success -> ExpandableMarketList(
                marketListItems = MarketTemplateBuilder.fromComponentId(subcategory.componentId)?.build(
                    eventOffersList = eventOffers.mapNotNull { offers ->
                        offers.event?.let { event ->
                            EventOffersViewModel(
                                event = event,
                                offers = offers.offers.values.toList(),
                                subcategoryId = subcategory.id,
                                subcategoryName = subcategory.name,
                                maintainSelections = offers.maintainSelections,
                            )
                        }
                    },
                    onLeftSideLabelClicked = { params -> dispatch(NavigateToPlayerPage(params.dkPlayerId, params)) },
                    onEventClicked = { params -> dispatch(NavigateToEventPage(params.eventId, params.quickSGPSelected, params)) },
                ).orEmpty(),
                isMoreBetsEnabled = false,
            )

            else -> MarketListPlaceholder()
        }
    }
}

/**
 * The quick SGP tab: the league's pre-packs by odds filter.
 */
@Composable
private fun QuickSGPTabContent() {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    // The whole quick SGP state is selected at once because the filter tabs read several of its
    // fields and its repository state.
    val quickSGPState by rememberSelectedState(LocalLeaguePageStore, { it.quickSGPState }, coroutineScope)
    val leagueId by rememberSelectedState(LocalLeaguePageStore, { it.selectedLeagueId }, coroutineScope)
    val searchFilter by rememberSelectedState(LocalLeaguePageStore, { it.searchFilter }, coroutineScope)
    // Events are converted from the whole store, not filtered by subcategory, so the pre-packs can
    // be matched against any event of the league.
    val events by rememberSelectedState(
        LocalLeaguePageStore,
        { state ->
            state.marketsState.events.map { Event.fromApi(it, state.leagueMetadataMap?.getLeagueMetadata(it.leagueId)) }
        },
        coroutineScope,
    )
    QuickSGPFilterTabs(
        state = quickSGPState,
        events = events,
        eventGroupId = leagueId,
        originPage = PrePackOriginPage.LeaguePage,
        onFilterRefresh = {
            dispatch(LeaguePageActions.Refresh(RefreshAction.QuickSGPRefresh(leagueId, includeFilters = true), isPullToRefresh = false))
        },
        onPrePacksRefresh = {
            dispatch(
                LeaguePageActions.Refresh(
                    RefreshAction.QuickSGPRefresh(
                        leagueId,
                        quickSGPState.selectedMinAmericanOdds,
                        quickSGPState.selectedMaxAmericanOdds,
                        includeFilters = false,
                    ),
                    isPullToRefresh = false,
                ),
            )
        },
        onFilterClicked = { params ->
            dispatch(LeaguePageActions.SelectQuickSGPFilter(params.minAmericanOdds, params.maxAmericanOdds, params.index))
        },
        onEventClicked = { params -> dispatch(NavigateToEventPage(params.eventId, params.quickSGPSelected, params)) },
        onNavigateToGameLines = { dispatch(NavigateToGameLines) },
        onNavigationAction = { dispatch(it) },
        repositoryState = quickSGPState.repositoryState,
        searchFilter = searchFilter,
    )
}

/**
 * The social tab: its picture, title and subtitle, and the button that opens the league's social
 * page.
 */
@Composable
private fun SocialTabContent() {
    // The landing content lives inside the social tab. Its button dispatches SelectSocial with
    // shouldOpenSocial true, while selecting the tab itself dispatches it with false, so only the
    // button asks for the social page to open.
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    Column(
        modifier = Modifier.fillMaxSize().background(dkColors.background).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The picture is decorative and has no content description.
        Image(painter = painterResource(R.drawable.social_image), contentDescription = null)
        Text(
            text = stringResource(R.string.social_landing_page_title),
            color = dkColors.text.default,
            style = graphicalTypography.header3,
        )
        Text(
            text = stringResource(R.string.social_landing_page_subtitle),
            color = dkColors.text.default,
            style = regularTypography.body3,
        )
        DkButton(
            title = stringResource(R.string.social_landing_page_button),
            clickAction = { dispatch(LeaguePageActions.SelectSocial(shouldOpenSocial = true)) },
        )
    }
}
