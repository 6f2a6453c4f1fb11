/*
 * Renders the body of a progressive parlay subcategory tab inside a pager, picking a view from the
 * subcategory view state: a placeholder while loading, an error view with retry, the market list
 * once loaded, or one of two empty views. Both retry paths read the selected league id from the
 * league page store when tapped and dispatch a subcategory load action with the state's
 * subcategory id. The other composables build those views, and three previews render the error,
 * empty and loading views inside the gaming theme.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.jalvolia.redux.Store
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_28
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_48
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberStore
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalLeaguePageStore
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigationAction
import com.jalvolia.xit.gaming.sportsbook.ui.common.Divider
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.common.ErrorState
import com.jalvolia.xit.gaming.sportsbook.ui.common.SearchEmptyState
import com.jalvolia.xit.gaming.sportsbook.ui.common.SecondaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsContent
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.list.MarketListItem
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.placeholders.MarketListPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.MarketListItemState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.subcategory.SubcategoryEmptyViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.subcategory.SubcategoryViewState

import androidx.compose.foundation.pager.PagerState

/**
 * Chooses what the tabs show from the one view state passed in; a state type not matched here, or
 * an empty view state other than Default or Filter, renders nothing.
 */
@Composable
fun SubcategoryTabsContent(
    tabItems: List<TabItem>,
    pagerState: PagerState,
    subcategoryViewState: SubcategoryViewState
) {
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    // The store is kept, not just a value read from it, so each retry lambda reads store.state
    // when tapped and sends the league id that is current then, not the one from composition.
    val store: Store<LeaguePageState> = rememberStore(LocalLeaguePageStore)
    TabsContent(
        tabItems,
        pagerState,
    ) {
        when (subcategoryViewState) {
            is SubcategoryViewState.Loading -> MarketListPlaceholder()
            is SubcategoryViewState.Error -> {
                // Retry reloads the same subcategory whose load failed, keyed by the id the Error
                // state carries.
                SubcategoryError(onRefresh = {
                    dispatch(
                        ProgressiveParlayAsyncActions.LoadProgressiveParlaySubcategory(
                            store.state.selectedLeagueId,
                            subcategoryViewState.subCategoryId
                        )
                    )
                })
            }

            is SubcategoryViewState.Loaded -> {
                SubcategoryLoaded(subcategoryViewState.marketList)
            }

            is SubcategoryViewState.Empty -> {
                val emptyViewState = subcategoryViewState.viewState
                // Default shows the subcategory name in its message and offers a refresh, while
                // Filter shows the search empty view for the active filter query and has no
                // refresh action.
                when (emptyViewState) {
                    is SubcategoryEmptyViewState.Default -> {
                        // This refresh dispatches the same load action as the error retry.
                        SubcategoryEmpty(keyword = emptyViewState.subCategoryName) {
                            dispatch(
                                ProgressiveParlayAsyncActions.LoadProgressiveParlaySubcategory(
                                    store.state.selectedLeagueId,
                                    subcategoryViewState.subCategoryId
                                )
                            )
                        }
                    }
                    is SubcategoryEmptyViewState.Filter -> SubcategoryFilterEmpty(emptyViewState.searchFilter)
                    else -> {}
                }
            }

            else -> {}
        }
    }
}

@Composable
fun SubcategoryError(onRefresh: () -> Unit) {
    // This dispatch serves only the error view's navigation links, which are sent as
    // NavigationAction, while retry goes through the onRefresh given by the caller.
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    // Vertical scrolling lets the error content scroll when it is taller than the space it gets.
    Box(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .padding(top = sizing_dimen_28, bottom = sizing_dimen_48)
    ) {
        ErrorState(onRefresh = onRefresh, modifier = Modifier, onNavigation = {
            dispatch(NavigationAction(link = it))
        })
    }
}

@Composable
fun SubcategoryEmpty(keyword: String, onRefresh: () -> Unit) {
    // The keyword fills a format argument in both the title and the body strings.
    val title = stringResource(id = R.string.progressive_parlay_empty_state_message_title, keyword)
    val body = stringResource(id = R.string.progressive_parlay_empty_state_message_body, keyword)
    val refresh = stringResource(id = R.string.error_refresh_action)
    EmptyStateView(
        title = title,
        subtitle = body,
        modifier = Modifier
            .background(dkColors.background)
            .fillMaxSize(),
        actionTitle = refresh,
        tapAction = { onRefresh() },
    )
}

@Composable
fun SubcategoryFilterEmpty(keyword: String) {
    // Unlike SubcategoryEmpty, this view takes only the query and has no refresh callback.
    SearchEmptyState(query = keyword)
}

@Composable
private fun SubcategoryLoaded(marketList: List<MarketListItemState>) {
    LazyColumn(
        modifier = Modifier.padding(horizontal = spacingDimensions.medium),
        contentPadding = PaddingValues(top = spacingDimensions.x_small)
    ) {
        // Items are keyed by id so Compose keeps each row's state when the list changes;
        // LazyColumn requires these keys to be unique within the list.
        itemsIndexed(
            items = marketList,
            key = { _, item ->
                item.id
            }
        ) { index, item ->
            MarketListItem(state = item)
            // Dividers go only between rows: with 3 markets, indices 0 and 1 get one and index 2,
            // the lastIndex, does not.
            if (index < marketList.lastIndex) {
                Divider()
            }
        }
        // This spacer is appended after the rows even when the list is empty, so the last market
        // can scroll up past the bottom edge.
        item { // Bottom padding
            Spacer(modifier = Modifier.height(spacingDimensions.scale_160))
        }
    }
}

@Pixel7ProPreview
@Composable
fun SubcategoryErrorPreview() {
    GamingTheme {
        SubcategoryError(onRefresh = {})
    }
}

@Pixel7ProPreview
@Composable
fun SubcategoryEmptyPreview() {
    GamingTheme {
        // "props" is only sample text used to fill the title and body in the preview.
        SubcategoryEmpty(keyword = "props") {}
    }
}

@Pixel7ProPreview
@Composable
fun SubcategoryLoadingPreview() {
    GamingTheme {
        MarketListPlaceholder()
    }
}
