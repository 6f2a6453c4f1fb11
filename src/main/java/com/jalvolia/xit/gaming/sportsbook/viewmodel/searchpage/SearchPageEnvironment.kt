package com.jalvolia.xit.gaming.sportsbook.viewmodel.searchpage

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.AppStorageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.SchraderService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.middleware.createSearchActionInterceptorMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.middleware.createSearchLandingPageMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.middleware.createSearchPageTrackingMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.middleware.createSearchResultsPageApiMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.middleware.createSearchResultsPageWebSocketMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager
import com.jalvolia.xit.gaming.sportsbook.viewmodel.StoreEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Bundles the dependencies the search page middleware needs. One instance is built per page
 * through SearchPageEnvironmentFactory, with that page's coroutine scope.
 */
class SearchPageEnvironment(
  trackingCoordinator: TrackingCoordinator,
  deeplinkDispatcher: DeeplinkDispatcher,
  private val schrader: SchraderService,
  private val coroutineScope: CoroutineScope,
  val dataStorageManager: DataStorageManager?,
  val appStorageProvider: AppStorageProvider,
  private val leagueMetadataRepository: LeagueMetadataRepository,
  val featureFlagProvider: FeatureFlagProvider,
  val domainProvider: SBDomainProvider,
  val channel: GenericChannel,
  private val closePageAction: (() -> Unit)?,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : StoreEnvironment<SearchPageState>(trackingCoordinator, deeplinkDispatcher, ioDispatcher) {

  /**
   * The list order here is the order handed to applyMiddleware. The base middleware from
   * StoreEnvironment comes first, then interceptor, landing page, results API and results web
   * socket, with tracking last. Reordering can change which middleware sees an action first. The
   * same ioDispatcher given to the base class also drives the web socket middleware. Computed on
   * every read, so read it once when building the store.
   */
  override val middleware: List<(Store<SearchPageState>) -> ((Action) -> Unit) -> (Action) -> Unit>
    get() = super.middleware + createSearchActionInterceptorMiddleware() + createSearchLandingPageMiddleware(
      appStorageProvider = appStorageProvider,
      leagueMetadataRepository = leagueMetadataRepository,
      schraderService = schrader,
      closePageAction = closePageAction,
      scope = coroutineScope,
    ) + createSearchResultsPageApiMiddleware(schraderService = schrader, scope = coroutineScope) + createSearchResultsPageWebSocketMiddleware(
      channel = channel,
      coroutineScope = coroutineScope,
      ioDispatcher = ioDispatcher,
    ) + createSearchPageTrackingMiddleware()
}
