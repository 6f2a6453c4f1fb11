/*
 * At construction, builds the redux store for one team's page. The environment is created first,
 * bound to viewModelScope, which is cancelled when the ViewModel is cleared. The initial
 * TeamPageState comes from the domain URLs, feature flags and third-party live visualization
 * settings. Five reducers are then combined, and the environment's middleware is applied to the
 * store.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.teampage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.combineReducers
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContent
import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContentProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.model.MediaProvider
import com.jalvolia.xit.gaming.sportsbook.model.MediaType
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.reducers.createTeamOddsReducer
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.reducers.createTeamRosterReducer
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.reducers.getTeamNewsReducer
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.reducers.getTeamPageReducer
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.reducers.teamStatsReducer

class TeamPageViewModel(
    teamId: Int,
    environmentFactory: TeamPageEnvironmentFactory,
    domainProvider: SBDomainProvider,
    featureFlagProvider: FeatureFlagProvider,
    thirdPartyContentProvider: ThirdPartyContentProvider,
    playerImageProvider: PlayerImageProvider
) : ViewModel() {
    /**
     * This must stay declared above store, because property initializers run in order and the
     * store reads environment.middleware.
     */
    val environment: TeamPageEnvironment = environmentFactory.createTeamPageEnvironment(viewModelScope)
    val store: Store<TeamPageState> = run {
        val playerBaseUrl = getPlayerBaseUrl(domainProvider)
        val isMatchTrackerEnabled = thirdPartyContentProvider.thirdPartyContent.getIsMatchTrackerEnabled()
        val baseUrl = domainProvider.baseUrl
        // The roster tab needs both its own flag and the player images flag.
        val isRosterTabEnabled = featureFlagProvider.isEnabled(FeatureFlagProvider.FeatureFlag.SB_TeamPagesRosterTab_Enabled) &&
            featureFlagProvider.isEnabled(FeatureFlagProvider.FeatureFlag.SB_PlayerImages_Enabled)
        val isStatsTabEnabled = featureFlagProvider.isEnabled(FeatureFlagProvider.FeatureFlag.SB_TeamPagesStatsTab_Enabled)
        val isNewsTabEnabled = featureFlagProvider.isEnabled(FeatureFlagProvider.FeatureFlag.SB_TeamPagesNewsTab_Enabled)

        // Arguments are positional, so their order must match the TeamPageState constructor.
        val state = TeamPageState(
            teamId,
            playerBaseUrl,
            isRosterTabEnabled,
            isStatsTabEnabled,
            isNewsTabEnabled,
            isMatchTrackerEnabled,
            baseUrl
        )
        createStore(
            combineReducers(
                getTeamPageReducer(),
                createTeamOddsReducer(playerImageProvider),
                createTeamRosterReducer(playerImageProvider),
                teamStatsReducer,
                getTeamNewsReducer()
            ),
            state,
            applyMiddleware(*environment.middleware.toTypedArray())
        )
    }

    /**
     * Builds the player base URL from the domain settings. Trailing slashes are stripped from the
     * scout base URL only, and then the prefixed path segments are appended with "/". For example,
     * base "host/" with segments ["a", "b"] gives "host/a/b". If there are no segments, the result
     * is the trimmed base.
     */
    private fun getPlayerBaseUrl(domainProvider: SBDomainProvider): String {
        val scoutBaseUrl = domainProvider.scoutBaseUrl
        val baseUrl = scoutBaseUrl.trimEnd('/')
        val endpointSegments = mutableListOf(baseUrl)
        endpointSegments.addAll(domainProvider.scoutPrefixedPathSegments)
        return endpointSegments.joinToString("/")
    }

    /**
     * The match tracker counts as enabled when any provider id maps to BetRadarV3 and any media
     * type id maps to MatchTracker. The two checks are independent of each other, and an empty
     * list on either side yields false.
     */
    private fun ThirdPartyContent.getIsMatchTrackerEnabled(): Boolean {
        return liveVisualization.providers.any { id ->
            MediaProvider.fromId(id) == MediaProvider.BetRadarV3
        } && liveVisualization.mediaTypes.any { id ->
            MediaType.fromId(id) == MediaType.MatchTracker
        }
    }
}
