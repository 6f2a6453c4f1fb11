/*
 * Shows the Progressive Parlay content of the league page by reading a view state from the league
 * page store and fading between error, loaded and loading forms. The loaded form reads the
 * subcategory view state on its own and builds a pager from it. It wires tab clicks to two store
 * dispatches: a selection action and a tracking action. The error form keeps the skeleton layout
 * and offers a retry that dispatches a refresh of the whole progressive parlay. A helper builds
 * the TabItem that lets the league page tab list show and route to this tab.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalLeaguePageStore
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header.ProgressiveCard
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.placeholders.ProgressiveParlayPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.placeholders.SubcategoryAndCardSkeleton
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory.SubcategoryError
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory.SubcategoryTabs
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory.SubcategoryTabsContent
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageTab
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayViewState

/**
 * Main composable for the Progressive Parlay. Shows the error, loaded or loading state of the
 * content, fading between them.
 */
@Composable
internal fun ProgressiveParlay() {
    val coroutineScope = rememberCoroutineScope()
    // The selector reads only progressiveParlayViewState, so this composable recomposes when that
    // slice changes, not on every store update.
    val progressiveParlayViewState = rememberSelectedState(LocalLeaguePageStore,
        { it.progressiveParlayState.progressiveParlayViewState },
        coroutineScope = coroutineScope
    )

    // The three AnimatedVisibility blocks sit side by side with no container, so during a switch
    // the outgoing and incoming forms are composed at the same time while one fades out and the
    // other fades in.
    val progressiveParlayError = progressiveParlayViewState.value is ProgressiveParlayViewState.Error
    AnimatedVisibility(
        visible = progressiveParlayError,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // AnimatedVisibility keeps composing its content while the exit fade runs, after the state
        // has already changed; this guard stops the cast below from throwing a ClassCastException
        // during that fade.
        if (progressiveParlayError) {
            ProgressiveParlayError(progressiveParlayViewState.value as ProgressiveParlayViewState.Error)
        }
    }

    val progressiveParlayLoaded = progressiveParlayViewState.value is ProgressiveParlayViewState.Loaded
    AnimatedVisibility(
        visible = progressiveParlayLoaded,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        if (progressiveParlayLoaded) {
            ProgressiveParlayLoaded(progressiveParlayViewState.value as ProgressiveParlayViewState.Loaded)
        }
    }

    val progressiveParlayLoading = progressiveParlayViewState.value is ProgressiveParlayViewState.Loading
    AnimatedVisibility(
        visible = progressiveParlayLoading,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        if (progressiveParlayLoading) {
            ProgressiveParlayPlaceholder(progressiveParlayViewState.value as ProgressiveParlayViewState.Loading)
        }
    }
}

@Composable
private fun ProgressiveParlayLoaded(progressiveParlayViewState: ProgressiveParlayViewState.Loaded) {
    val coroutineScope = rememberCoroutineScope()
    val subcategoryViewState = rememberSelectedState(LocalLeaguePageStore,
        { it.progressiveParlayState.subcategoryViewState },
        coroutineScope = coroutineScope
    ).value

    // The initial page comes from selectedSubcategoryIndex only on first composition; later
    // changes to that index do not move the pager by themselves. The page count lambda reads
    // tabItems.size, so the pager tracks the current tab list length.
    val pagerState = rememberPagerState(progressiveParlayViewState.selectedSubcategoryIndex) {
        progressiveParlayViewState.tabItems.size
    }
    val dispatch = rememberDispatch(LocalLeaguePageStore)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SubcategoryTabs(
            progressiveParlayViewState.tabItems,
            progressiveParlayViewState.selectedSubcategoryIndex,
            pagerState,
            onClickTabItem = { tab ->
                val position = tab.id.orEmpty().toInt()
                dispatch(ProgressiveParlayActions.SelectProgressiveParlaySubcategory(position))
                dispatch(
                    ProgressiveParlayTrackingActions.SubcategoryClicked(
                        id = position,
                        name = tab.title,
                        rank = progressiveParlayViewState.tabItems.indexOf(tab) + 1
                    )
                )
            }
        )

        ProgressiveCard(
            progressiveParlayViewState.progressiveHeaderState,
            modifier = Modifier.padding(horizontal = spacingDimensions.medium)
        )

        // This receives the same pagerState instance as SubcategoryTabs above, so both read one
        // shared page position.
        SubcategoryTabsContent(
            tabItems = progressiveParlayViewState.tabItems,
            pagerState = pagerState,
            subcategoryViewState = subcategoryViewState
        )
    }
}

@Composable
internal fun ProgressiveParlayError(progressiveParlayError: ProgressiveParlayViewState.Error) {
    val dispatch = rememberDispatch(LocalLeaguePageStore)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On error the skeleton stays in place, so the layout keeps its shape, and showFooter is
        // taken from the error state.
        SubcategoryAndCardSkeleton(progressiveParlayError.showFooter)
        SubcategoryError {
            // Retry refreshes the whole progressive parlay through the league page action, not
            // just one subcategory.
            dispatch(LeaguePageActions.RefreshProgressiveParlay)
        }
    }
}

@Pixel7ProPreview
@Composable
fun ProgressiveParlayErrorPreview() {
    // The preview calls the error pieces directly instead of ProgressiveParlayError, so it needs
    // no LocalLeaguePageStore, and its retry lambda does nothing.
    GamingTheme {
        SubcategoryAndCardSkeleton(showFooter = true)
        SubcategoryError {}
    }
}

/**
 * A function that creates a [TabItem] which represents the Progressive Parlay tab. This [TabItem]
 * is not used for rendering; it merely bridges the tab to the tab list.
 *
 * @param onClickTabItem Callback function to be invoked when a [TabItem] is clicked.
 * @param showNewTag A boolean to determine whether the new tag should be shown on the tab item.
 * @return [TabItem] representing the Progressive Parlay tab.
 */
@Composable
fun createProgressiveParlayTabItem(
    onClickTabItem: () -> Unit,
    showNewTag: Boolean
) = TabItem(
    id = LeaguePageTab.PROGRESSIVE_PARLAY.id.toString(),
    title = stringResource(R.string.progressive_parlay_tab_name),
    tag = if (showNewTag) stringResource(R.string.tab_tag_new) else null,
    onClick = onClickTabItem,
) {
    // Nothing is needed here since we don't render using this, just needed to bridge the two
}
