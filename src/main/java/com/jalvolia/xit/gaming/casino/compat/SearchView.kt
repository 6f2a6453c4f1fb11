/*
 * Hosts a Compose search UI inside a classic Android view and drives it through a view model's
 * store. The constructor builds its own CasinoGameSearchViewModel and adds a ComposeView child
 * that renders ExpandableSearchView. Callers then use initialize to seed the games, and
 * expandSearchView or collapseSearchView to toggle the view; each of these only dispatches an
 * action to viewModel.store.
 */
package com.jalvolia.xit.gaming.casino.compat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GameStore
import com.jalvolia.xit.gaming.casino.ui.common.ExpandableSearchView
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchActions
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.LoadingState
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.SearchViewEnvironmentFactory
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.core.theme.GamingTheme

class SearchView @JvmOverloads constructor(
    context: Context,
    onClosedTapped: () -> Unit = { },
    shouldAnimate: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // Built here with new TrackingCoordinator and DeeplinkDispatcher instances rather than taken
    // from an injected factory; every public method dispatches to whatever this property holds at
    // call time.
    var viewModel: CasinoGameSearchViewModel = CasinoGameSearchViewModel(
        environmentFactory = SearchViewEnvironmentFactory(
            TrackingCoordinator(),
            DeeplinkDispatcher(context),
        )
    )

    private val composeView: ComposeView

    init {
        ComposeView(context).also { composeView = it }.apply {
            setContent {
                GamingTheme(true) {
                    // The compose view needs the host's ViewModelStoreOwner before the search view can render
                    val lifecycleOwner = this@SearchView.findViewTreeViewModelStoreOwner()
                    // With no owner found, nothing is composed and the view stays empty.
                    if (lifecycleOwner != null) {
                    setViewTreeViewModelStoreOwner(lifecycleOwner)
                    ExpandableSearchView(
                        viewModel,
                        onClosedTapped,
                        shouldAnimate
                    )
                        }
                }
            }
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }.also {
            addView(it)
        }
    }

    fun initialize(suggestedGameIds: List<String>) {
        // Unknown IDs are dropped while order and duplicates are kept: for ["a", "x", "a"] with
        // only "a" in the store, the suggestions are [gameA, gameA].
        val suggestedGames = suggestedGameIds.mapNotNull { GameStore.gameGuidToGameMap[it] }
        // Copies the map's current values, so games added to GameStore later appear only after
        // initialize is called again.
        val allGames = ArrayList(GameStore.gameGuidToGameMap.values)
        // Resets the search to no results, empty text and not started. Calling this again discards
        // any search in progress.
        viewModel.store.dispatch(
            CasinoGameSearchActions.UpdateSearchState(
                searchResults = emptyList(),
                suggestedGames = suggestedGames,
                allGames = allGames,
                isNoResultsBannerVisible = false,
                searchText = "",
                loadingState = LoadingState.NotStarted
            )
        )
    }

    fun expandSearchView() {
        viewModel.store.dispatch(CasinoGameSearchActions.IsSearchViewExpanded(true))
    }

    fun collapseSearchView() {
        viewModel.store.dispatch(CasinoGameSearchActions.IsSearchViewExpanded(false))
    }
}
