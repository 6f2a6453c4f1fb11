/*
 * Combines the dependencies shared by every search page with per-page values to build a
 * SearchPageEnvironment. The constructor holds the long-lived services, and
 * createSearchPageEnvironment adds the coroutine scope, close callback and dispatcher that belong
 * to one page instance.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.searchpage

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.AppStorageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.SchraderService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SearchPageEnvironmentFactory(
  private val trackingCoordinator: TrackingCoordinator,
  private val deeplinkDispatcher: DeeplinkDispatcher,
  private val schrader: SchraderService,
  private val appStorageProvider: AppStorageProvider,
  private val dataStorageManager: DataStorageManager?,
  private val leagueMetadataRepository: LeagueMetadataRepository,
  private val featureFlagProvider: FeatureFlagProvider,
  private val domainProvider: SBDomainProvider,
  private val channel: GenericChannel,
) {
  /**
   * Each call builds a new environment, and the factory stores nothing from it, so each
   * environment carries only its caller's scope and callback. ioDispatcher defaults to
   * Dispatchers.IO; another dispatcher passed here reaches both the base StoreEnvironment and the
   * web socket middleware.
   */
  fun createSearchPageEnvironment(
    coroutineScope: CoroutineScope,
    closePageAction: (() -> Unit)?,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
  ): SearchPageEnvironment {
    // The arguments are named because this constructor lists its parameters in a different order
    // from the factory, for example appStorageProvider and dataStorageManager.
    return SearchPageEnvironment(
      trackingCoordinator = trackingCoordinator,
      deeplinkDispatcher = deeplinkDispatcher,
      schrader = schrader,
      coroutineScope = coroutineScope,
      dataStorageManager = dataStorageManager,
      appStorageProvider = appStorageProvider,
      leagueMetadataRepository = leagueMetadataRepository,
      featureFlagProvider = featureFlagProvider,
      domainProvider = domainProvider,
      channel = channel,
      closePageAction = closePageAction,
      ioDispatcher = ioDispatcher,
    )
  }
}
