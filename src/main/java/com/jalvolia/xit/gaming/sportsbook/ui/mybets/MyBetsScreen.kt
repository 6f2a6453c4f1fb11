/*
 * Renders the My Bets screen from the store exposed through LocalMyBetsStore, reading its state
 * and turning each user gesture into an action object built around the store's dispatch. The
 * screen status picks one body: an empty or error view with a retry-style action, a loading
 * skeleton, or the bet list. The list supports pull-to-refresh and asks for the next page through
 * OnBottomReached once its last item becomes visible. The filter sheet and the apply-filter modal
 * are drawn over the body whenever their flags in the state are set.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleEventObserver
import com.jalvolia.redux.Action
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.ui.common.Modal
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalMyBetsStore
import com.jalvolia.xit.gaming.sportsbook.redux.mybets.reducers.myBetsActionsReducer
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.MyBetsCard
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.ScoreInfoProvider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyBetsScreen() {
    // Dispatch and state come from the same store local, and every branch below reads state.value,
    // so a store update recomposes the whole screen.
    val dispatch = rememberDispatch(LocalMyBetsStore)
    val state = rememberState(LocalMyBetsStore)
    val owner = LocalLifecycleOwner.current
    DisposableEffect(dispatch) {
        // The observer dispatches Initialize on the owner's ON_CREATE. It is removed on dispose
        // and registered again whenever dispatch changes.
        val observer = MyBetsLifecycleObserver(dispatch)
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
    // The list state is kept here, not inside MyBetsList, so the floating button can read it too
    // and the scroll position survives switching between statuses.
    val listState = rememberLazyListState()
    // With skipPartiallyExpanded set to true, the filter sheet is either fully expanded or hidden,
    // never half open; the sheet state persists while showFilter toggles.
    val filterState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The filter button is visible only when the list cannot scroll backward, that is, while it
    // sits at its very top, so it hides as soon as the user scrolls down.
    Scaffold(
        topBar = {
            MyBetsTitleWithTabs()
        },
        floatingActionButton = {
            val filterButtonVisible = !listState.canScrollBackward
            MyBetsFilterButton(filterButtonVisible, state.value.numberOfAppliedFilter())
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(dkColors.objects.background)
                .padding(paddingValues)
        ) {
            // Binding status to a val lets the Success branch use betsList and loadingType through
            // a smart cast; any status not listed here draws nothing.
            when (val status = state.value.status) {
                MyBetsState.Status.NoBets -> {
                    // Each action is remembered against dispatch, so the same instance is reused
                    // on every recomposition and rebuilt only when dispatch changes.
                    val action = remember(dispatch) { OpenGameLinesAction(dispatch) }
                    ErrorNoBets(action)
                }

                MyBetsState.Status.NoBetsByFilter -> {
                    val action = remember(dispatch) { ClearAndApplyFilterAction(dispatch) }
                    ErrorNoBetsByFilter(action)
                }

                MyBetsState.Status.Error -> {
                    val action = remember(dispatch) { RetryRefreshBetsAction(dispatch) }
                    ErrorGeneric(action)
                }

                MyBetsState.Status.Login -> {
                    val action = remember(dispatch) { LoginNavigationAction(dispatch) }
                    ErrorLogin(action)
                }

                MyBetsState.Status.Loading -> {
                    MyBetsScreenSkeleton()
                }

                is MyBetsState.Status.Success -> {
                    // A Refresh loading type drives the pull indicator and LoadingNext adds the
                    // trailing spinner; any other loading type shows neither.
                    MyBetsList(
                        list = status.betsList,
                        showRefreshIndicator = status.loadingType == MyBetsState.LoadingType.Refresh,
                        showPaginationIndicator = status.loadingType == MyBetsState.LoadingType.LoadingNext,
                        onRefresh = remember(dispatch) { RefreshBetsAction(dispatch) },
                        onLoadNext = remember(dispatch) { LoadNextBetsAction(dispatch) },
                        onScoreboardClicked = remember(dispatch) { EventClickAction(dispatch) },
                        onShareClicked = remember(dispatch) { ShareBetAction(dispatch) },
                        listState = listState
                    )
                }

                else -> {
                    // no-op
                }
            }
        }

        if (state.value.showFilter) {
            MyBetsFilter(filterState)
        }

        // Both the cancel button and dismissing the dialog dispatch a cancel, through two
        // separately remembered instances.
        if (state.value.showApplyFilterPopup) {
            Modal(
                stringResource(R.string.my_bets_apply_filters_title),
                stringResource(R.string.my_bets_apply_filters_description),
                stringResource(R.string.my_bets_apply_filters_apply),
                stringResource(R.string.my_bets_apply_filters_cancel),
                onPrimaryClick = remember(dispatch) { ApplyFilterAction(dispatch) },
                onSecondaryClick = remember(dispatch) { CancelFilterPopupAction(dispatch) },
                onDismissRequest = remember(dispatch) { CancelFilterPopupAction(dispatch) },
            )
        }
    }
}

/**
 * The four Error views below differ only in their texts and icon; NoBets and NoBetsByFilter share
 * the title and icon but give a different subtitle and action label.
 */
@Composable
private fun ErrorNoBets(tapAction: () -> Unit) = EmptyStateView(
    title = stringResource(R.string.my_bets_no_bets_title),
    subtitle = stringResource(R.string.my_bets_no_bets_subtitle),
    modifier = Modifier.fillMaxSize(),
    iconPainter = painterResource(R.drawable.ic_note_off),
    actionTitle = stringResource(R.string.my_bets_no_bets_action),
    tapAction = tapAction
)

@Composable
private fun ErrorNoBetsByFilter(tapAction: () -> Unit) = EmptyStateView(
    title = stringResource(R.string.my_bets_no_bets_title),
    subtitle = stringResource(R.string.my_bets_no_bets_filter_subtitle),
    modifier = Modifier.fillMaxSize(),
    iconPainter = painterResource(R.drawable.ic_note_off),
    actionTitle = stringResource(R.string.my_bets_no_filter_bets_action),
    tapAction = tapAction
)

@Composable
private fun ErrorGeneric(tapAction: () -> Unit) = EmptyStateView(
    title = stringResource(R.string.my_bets_error_title),
    subtitle = stringResource(R.string.my_bets_error_subtitle),
    modifier = Modifier.fillMaxSize(),
    iconPainter = painterResource(R.drawable.ic_question_circle),
    actionTitle = stringResource(R.string.my_bets_error_action),
    tapAction = tapAction
)

@Composable
private fun ErrorLogin(tapAction: () -> Unit) = EmptyStateView(
    title = stringResource(R.string.my_bets_login_title),
    subtitle = stringResource(R.string.my_bets_login_subtitle),
    modifier = Modifier.fillMaxSize(),
    iconPainter = painterResource(R.drawable.ic_login),
    actionTitle = stringResource(R.string.my_bets_login_action),
    tapAction = tapAction
)

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MyBetsList(
    list: List<BetState>,
    showRefreshIndicator: Boolean,
    showPaginationIndicator: Boolean,
    onRefresh: () -> Unit,
    onLoadNext: () -> Unit,
    onScoreboardClicked: (String) -> Unit,
    onShareClicked: (String, String) -> Unit,
    listState: LazyListState
) {
    // The refreshing flag comes from the store state rather than a local flag, so the indicator
    // stays up until the store reports the refresh is over.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = showRefreshIndicator,
        onRefresh = onRefresh
    )
    // Whenever the last item is on screen, including the pagination spinner, a next-page load is
    // requested.
    listState.OnBottomReached(remember(onLoadNext) { { onLoadNext() } })
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            contentPadding = PaddingValues(
                start = spacingDimensions.x_small,
                end = spacingDimensions.x_small,
                bottom = spacingDimensions.medium,
            ),
            verticalArrangement = Arrangement.spacedBy(spacingDimensions.medium),
            state = listState
        ) {
            // Keys by betId keep each card's position and remembered state stable when pages are
            // appended or the list is refreshed; ids must be unique within the list because
            // LazyColumn rejects duplicate keys.
            items(list.size, key = { index -> list[index].betId }) { index ->
                MyBetsCard(
                    betState = list[index],
                    onScoreboardClicked = remember(onScoreboardClicked) { { onScoreboardClicked(it) } },
                    onShareClicked = remember(onShareClicked) { { id, status -> onShareClicked(id, status) } }
                )
            }
            // The spinner is an extra item after the bets, so it counts toward totalItemsCount:
            // with 20 bets and the spinner shown, the last index is 20 and the bottom check is
            // still satisfied while it is visible.
            if (showPaginationIndicator) {
                item {
                    LoadingIndicator()
                }
            }
        }
        // Declared after the LazyColumn, the indicator is drawn on top of the list, centred at its
        // top edge.
        PullRefreshIndicator(
            refreshing = showRefreshIndicator,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Calls loadMore each time the list goes from not showing its last item to showing it. With 10
 * items and items 6 to 9 visible, the last visible index 9 equals 10 minus 1, so the check is
 * true. A list with nothing laid out also counts as true, so loadMore fires on first composition
 * even for zero items. Because snapshotFlow emits only when the value changes, staying at the
 * bottom fires once. Scrolling away and back fires again.
 */
@Composable
fun LazyListState.OnBottomReached(
    loadMore: () -> Unit
) {
    // True when nothing is laid out yet or the last item is visible
    val shouldLoadMore = remember {
        derivedStateOf {
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                ?: return@derivedStateOf true
            lastVisibleItem.index == layoutInfo.totalItemsCount - 1
        }
    }
    // Wrapping loadMore in updated state lets the long-running collector call the newest callback
    // without restarting the effect.
    val currentLoadMore = rememberUpdatedState(loadMore)
    // The key is the remembered derived state object, which stays the same, so the collector
    // starts once and runs until this call leaves the composition.
    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }
            .collect {
                if (it) currentLoadMore.value()
            }
    }
}

/**
 * Top bar of My Bets: the bet status tabs (MyBetsQuickFilter), which switch the status filter at
 * once.
 */
@Composable
fun MyBetsTitleWithTabs() {
    MyBetsQuickFilter()
}

/**
 * Spinner shown as the last list item while the next page of bets loads.
 */
@Composable
fun LoadingIndicator() {
    // Full width with centred content places the spinner in the middle of its list row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacingDimensions.small),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = dkColors.objects.iconGreen)
    }
}
