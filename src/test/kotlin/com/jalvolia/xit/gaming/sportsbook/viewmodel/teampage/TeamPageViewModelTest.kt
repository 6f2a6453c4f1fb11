/*
 * Drives TeamPageViewModel's store for team 321 against a MockWebServer on loopback. Its Scout,
 * Dugout and Dkstatic services all resolve to one domain pointing at the server. Team, statistics
 * and player routes are served from test resources. The other routes the page calls return an
 * empty object, and anything else returns 404. Each test dispatches OnResumed first and polls
 * state with waitFor, which runs the main looper so the store's coroutines move on. Every feature
 * flag is enabled, and the channel has no pubsub client, so no live updates arrive.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.teampage

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.networking.Environment
import com.jalvolia.pubsub.PubSubCoordinator
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContent
import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContentProvider
import com.jalvolia.xit.gaming.core.networking.SBNetworkingEnvironment
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.SportsbookTestHost.Domains
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.StatLoadingState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.util.PlayerImageSize
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.net.CookieHandler
import java.net.CookieManager
import java.net.InetAddress
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * The team page's store against a local Scout/Dugout server: the team and its tabs load when the
 * page appears, selecting the roster tab loads the roster, and the stats tab loads the picked
 * category's statistics.
 */
@RunWith(AndroidJUnit4::class)
class TeamPageViewModelTest {
    /**
     * Recreated for each test instance and started in start.
     */
    private val server = MockWebServer()
    /**
     * Captured before start replaces the default, so stop can restore it.
     */
    private val hostCookies = CookieHandler.getDefault()

    @Before
    fun start() {
        CookieHandler.setDefault(CookieManager())
        server.dispatcher = object : Dispatcher() {
            // Routes match on the path without its query. Only the statistics route reads the
            // query: statisticCategoryId=2 gets the rushing file, and any other category gets
            // passing.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path!!.substringBefore('?')) {
                "/teams/321" -> MockResponse().setBody(data("team.json"))
                "/teams/321/statistics/categories" -> MockResponse().setBody(data("stat_categories.json"))
                "/teams/321/statistics" -> MockResponse().setBody(
                    data(if ("statisticCategoryId=2" in request.path!!) "stats_rushing.json" else "stats_passing.json"),
                )
                "/sports/1/leagues/88808/teams/321/players" -> MockResponse().setBody(data("players.json"))
                "/teams/321/players/featured", "/teams/321/props", "/teams/321/micromarkets",
                "/teams/321/events", "/teams/321/futures", "/static/logos/eventgroups" -> MockResponse().setBody("{}")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() {
        server.shutdown()
        CookieHandler.setDefault(hostCookies)
    }

    @Test
    fun onResumeTheTeamLoadsWithItsTabsAndSelectingTheRosterLoadsIt() {
        val viewModel = viewModel()
        val store = viewModel.store

        // What the page's lifecycle observer dispatches when the host shows it.
        store.dispatch(TeamPageAction.OnResumed)
        // Waits until the odds leave Loading. With only empty bodies to read, they end as Empty
        // while the page itself is Success.
        waitFor { store.state.oddsLoadingState != RepositoryState.Loading }
        assertEquals("Lions", store.state.team?.shortName)
        assertEquals(RepositoryState.Success, store.state.pageLoadingState)
        assertEquals(RepositoryState.Empty, store.state.oddsLoadingState)
        // The feature flag provider enables every flag, so all three tabs are on.
        assertEquals(listOf(true, true, true), listOf(store.state.isRosterTabEnabled, store.state.isStatsTabEnabled, store.state.isNewsTabEnabled))

        // A tab tap.
        store.dispatch(TeamPageAction.SelectTab(TeamPageTab.Roster))
        // Selecting the roster tab triggers the players request for league 88808.
        waitFor { store.state.rosterLoadingState == RepositoryState.Success }
        assertEquals(TeamPageTab.Roster, store.state.selectedTab)
        // Both names come from players.json, since the separate featured route answers {}.
        assertEquals(listOf("Jared Goff"), store.state.featuredPlayers.map { it.name })
        assertEquals(listOf("Amon-Ra St. Brown"), store.state.players.map { it.name })
    }

    @Test
    fun theStatsTabLoadsTheFirstCategoryAndPickingAnotherLoadsItsStatistics() {
        val store = viewModel().store
        store.dispatch(TeamPageAction.OnResumed)
        // The stats tab is selected only after the team has loaded.
        waitFor { store.state.team != null }

        store.dispatch(TeamPageAction.SelectTab(TeamPageTab.Stats))
        // Selecting Stats loads the category list and then the first category's statistics,
        // Passing.
        waitFor { store.state.statsLoadingState == StatLoadingState.Success }
        assertEquals(listOf("Passing", "Rushing"), store.state.statCategories.map { it.statisticCategoryName })
        assertEquals(listOf("Passing yards"), store.state.statistics.map { it.name })

        // The category picker's choice, for the season already selected.
        store.dispatch(TeamPageAction.SelectStatCategory(2, "Rushing"))
        waitFor { store.state.statistics.isNotEmpty() }
        assertEquals(listOf("Rushing yards"), store.state.statistics.map { it.name })
        // The category changes to 2 while the season stays at 2024, the one selected on the first
        // load.
        assertEquals(2 to 2024, store.state.selectedStatCategoryId to store.state.selectedStatSeasonId)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Fails with "timed out" if the condition hasn't held within 5 000 ms.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs every task queued on the main looper, where the store's coroutines continue.
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the network threads time to deliver responses between looper
            // runs.
            Thread.sleep(10)
        }
    }

    private fun viewModel(): TeamPageViewModel {
        val environment = Environment("Default")
        val domain = BaseDomain("sb", mapOf(environment to { server.url("/").toString() }))
        // All eleven domain slots share one domain, so every service talks to the mock server.
        val networking = DkNetworking(
            environment = SBNetworkingEnvironment(
                ApplicationProvider.getApplicationContext(), environment, Gson(),
                domain, domain, domain, domain, domain, domain, domain, domain, domain, domain, domain, emptyList(),
            ),
        )
        // The same base URL, passed to both the metadata repository and the view model.
        val domains = Domains(server.url("/").toString())
        val factory = TeamPageEnvironmentFactory(
            TrackingCoordinator(),
            DeeplinkDispatcher(ApplicationProvider.getApplicationContext()),
            networking.createService(domain, ScoutService::class.java),
            networking.createService(domain, DugoutService::class.java),
            LeagueMetadataRepository(networking.createService(domain, DkstaticService::class.java), domains),
            GenericChannel(PubSubCoordinator()),
            NoPlayerImages,
        )
        return TeamPageViewModel(
            321,
            factory,
            domains,
            object : FeatureFlagProvider {
                // Every flag is on, which enables the roster, stats and news tabs.
                override fun isEnabled(featureFlag: FeatureFlagProvider.FeatureFlag) = true
            },
            object : ThirdPartyContentProvider {
                override val thirdPartyContent = ThirdPartyContent()
            },
            NoPlayerImages,
        )
    }

    private fun data(name: String): String =
        javaClass.getResource("/sportsbook/teampage/$name")!!.readText()

    /** The host's player images: none. */
    private object NoPlayerImages : PlayerImageProvider {
        // An empty image URL for every player.
        override fun getPlayerImage(leagueId: String, playerId: String, size: PlayerImageSize) = ""
        override suspend fun updateDataMap() = Unit
        override fun setDataMap(map: LeagueMetadataMap) = Unit
    }
}
