/*
 * Builds and owns the redux store for the search page. On construction it gets an environment tied
 * to viewModelScope, builds an initial state from the environment's domain provider and feature
 * flags, combines three reducers, and wraps the store with the environment's middleware chain.
 * Coroutines that middleware starts in viewModelScope are cancelled when the ViewModel is cleared.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.searchpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.combineReducers
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.redux.common.FeatureFlagState
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.reducers.searchLandingPageReducer
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.reducers.searchResultsPageReducer
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.reducers.searchResultsTabNavigationReducer
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

class SearchPageViewModel(
  environmentFactory: SearchPageEnvironmentFactory,
  closePageAction: (() -> Unit)?,
) : ViewModel() {

  /**
   * This must stay above the init block, because Kotlin runs property initializers and init blocks
   * in source order, and init reads environment.
   */
  val environment: SearchPageEnvironment = environmentFactory.createSearchPageEnvironment(
    coroutineScope = viewModelScope,
    closePageAction = closePageAction,
  )

  val store: Store<SearchPageState>

  init {
    val initialState = initSearchPage()

    val reducer = combineReducers(
      searchLandingPageReducer,
      searchResultsPageReducer,
      searchResultsTabNavigationReducer,
    )

    // environment.middleware is a getter that builds new middleware on every read, so it is read
    // once here and spread into applyMiddleware in list order.
    store = createStore(
      reducer,
      initialState,
      applyMiddleware(*environment.middleware.toTypedArray()),
    )
  }

  private fun initSearchPage(): SearchPageState {
    // The feature flags are read only once, when the state is built. Both lists start empty, and
    // recommendations start as Loading.
    return SearchPageState(
      recentSearches = emptyList(),
      trendingSearches = emptyList(),
      scoutBaseUrl = environment.domainProvider.scoutBaseUrl,
      recommendationsLoadingState = RepositoryState.Loading,
      featureFlagState = FeatureFlagState(
        isMoreBetsEnabled = environment.featureFlagProvider.isEnabled(
          FeatureFlagProvider.FeatureFlag.IsMoreBetsEnabled,
        ),
        isSearchPageV2Enabled = environment.featureFlagProvider.isEnabled(
          FeatureFlagProvider.FeatureFlag.SB_SearchPageV2_Enabled,
        ),
      ),
    )
  }
}
