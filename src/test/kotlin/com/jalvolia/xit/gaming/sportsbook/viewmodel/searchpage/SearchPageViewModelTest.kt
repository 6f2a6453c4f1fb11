package com.jalvolia.xit.gaming.sportsbook.viewmodel.searchpage

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.pubsub.PubSubCoordinator
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.LocalNetworking
import com.jalvolia.xit.gaming.sportsbook.init.AppStorageProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.SchraderService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The search page's store against a local Schrader server, as SearchPageView builds it: on
 * appearing it holds the host's recent searches and the server's trending ones; a search holds
 * the server's results and is saved to the host's recent searches; opening a result launches its
 * deep link; back closes the page.
 */
@RunWith(AndroidJUnit4::class)
class SearchPageViewModelTest {
    private val server = MockWebServer()
    private val storage = HostStorage(listOf("Lions"))

    @After
    fun stop() = server.shutdown()

    private fun data(name: String) = javaClass.getResource("/sportsbook/search/$name")!!.readText()

    private fun searchPage(closePage: () -> Unit): SearchPageViewModel {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/v1/recommendations?format=json" -> MockResponse().setBody(data("recommendations.json"))
                "/v1/search?query=bears&format=json" -> MockResponse().setBody(data("search_bears.json"))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val local = LocalNetworking(context, server.url("/").toString())
        return SearchPageViewModel(
            SearchPageEnvironmentFactory(
                TrackingCoordinator(),
                DeeplinkDispatcher(context),
                local.service("api", SchraderService::class.java),
                storage,
                null,
                LeagueMetadataRepository(local.service("sb", DkstaticService::class.java), local.domainProvider),
                object : FeatureFlagProvider {
                    override fun isEnabled(featureFlag: FeatureFlagProvider.FeatureFlag) = false
                },
                local.domainProvider,
                GenericChannel(PubSubCoordinator()),
            ),
            closePage,
        )
    }

    /** Runs the main looper (the view model's scope) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun landingThenASearchItsSavedTextAndAResultsDeepLink() {
        var closed = false
        val store = searchPage { closed = true }.store

        // What SearchPageView.onAppearing() sends.
        store.dispatch(SearchPageAction.OnResumed)
        waitFor { store.state.recommendationsLoadingState == RepositoryState.Success }
        assertEquals(listOf("Lions"), store.state.recentSearches)
        assertEquals(listOf("Bears", "Packers"), store.state.trendingSearches)

        store.dispatch(SearchPageAction.UpdateSearchText("bears"))
        store.dispatch(SearchPageAction.OnSearch)
        waitFor { store.state.resultsLoadingState == RepositoryState.Success }
        assertEquals(listOf("top"), store.state.primaryTabs.map { it.tabId })
        assertEquals("Justin Fields", store.state.navigationResults?.results?.single()?.player?.playerName)
        val link = store.state.linkResults?.results?.single()!!
        assertEquals("NFL odds", link.description)
        assertEquals(listOf("bears", "Lions"), store.state.recentSearches)
        waitFor { storage.saved == setOf("bears", "Lions") }

        store.dispatch(SearchPageAction.OpenNavigationLink(link))
        val launched = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals("dksb://sb/league/1/88", launched.dataString)

        store.dispatch(SearchPageAction.TapBackButton)
        assertEquals(true, closed)
    }

    /** The host's app storage: its recent searches, and the last set the page saved. */
    private class HostStorage(private val recent: List<String>) : AppStorageProvider {
        @Volatile var saved: Set<String>? = null
        override fun getRecentSearches(onRecentSearchesChanged: (List<String>) -> Unit) = recent
        override suspend fun saveRecentSearches(searches: Set<String>) {
            saved = searches
        }
        override suspend fun getProgressiveParlayPayTable(): String? = null
        override suspend fun saveProgressiveParlayPayTable(payTable: String) = Unit
        override suspend fun shouldShowProgressiveParlayNewBadge() = false
        override suspend fun hideProgressiveParlayNewBadge() = Unit
        override suspend fun wasProgressiveParlayTutorialDisplayed() = true
        override suspend fun progressiveParlayTutorialWasDisplayed() = Unit
    }
}
