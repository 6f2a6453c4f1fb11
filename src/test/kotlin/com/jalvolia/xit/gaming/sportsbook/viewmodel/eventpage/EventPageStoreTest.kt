/*
 * Drives EventPageViewModel's store for event e1 against a MockWebServer. Its LiveBetOffers and
 * Dkstatic services point at the server, and its GenericChannel uses a pubsub client wrapped
 * around HostSocket. The test dispatches actions and then polls state with waitFor, which runs the
 * Robolectric main looper so the store's coroutines make progress. Live updates are pushed by
 * calling the subscription callback that HostSocket captured, so the test first waits for the
 * channel to subscribe. Event e2 answers 503 so that switching to it ends in the error state.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.networking.Environment
import com.jalvolia.networking.NamedValue
import com.jalvolia.pubsub.PubSubCoordinator
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.networking.SBNetworkingEnvironment
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.SportsbookTestHost.Domains
import com.jalvolia.xit.gaming.sportsbook.init.XamarinPubSubManager
import com.jalvolia.xit.gaming.sportsbook.init.XamarinWebSocketProvider
import com.jalvolia.xit.gaming.sportsbook.init.XitChannelConfiguration
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.util.MarketsRepositoryState
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.CookieHandler
import java.net.CookieManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The event page's store against a local server: the host's resume loads the event, its markets by
 * category, a tab and a subcategory toggle, a live update through the generic channel, a switch to
 * another event, and a failed load.
 */
@RunWith(AndroidJUnit4::class)
class EventPageStoreTest {
    /**
     * Recreated for each test instance and started in start.
     */
    private val server = MockWebServer()
    /**
     * Shared with the channel through XamarinPubSubManager; the test reads its captured callback
     * to push messages.
     */
    private val socket = HostSocket()
    private val hostCookies = CookieHandler.getDefault()

    @Before
    fun start() {
        CookieHandler.setDefault(CookieManager())
        server.dispatcher = object : Dispatcher() {
            // Exact match on the whole path including the query, so a request without ?format=json
            // falls through to 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/betoffers/v1/events/e1?format=json" -> MockResponse().setBody(resource("event.json"))
                "/static/logos/eventgroups?format=json" -> MockResponse().setBody("""{"eventgroups":[]}""")
                "/betoffers/v1/events/e2?format=json" -> MockResponse().setResponseCode(503)
                else -> MockResponse().setResponseCode(404)
            }
        }
        // No address given, so the server picks its own free port.
        server.start()
    }

    @After
    fun stop() {
        server.shutdown()
        CookieHandler.setDefault(hostCookies)
    }

    @Test
    fun resumeLoadsTheEventByCategoryAndALiveUpdateChangesItsOdds() {
        // Must come after start, since the domains capture server.url.
        val store = viewModel().store
        // Nothing loads until the store sees the resume action.
        store.dispatch(EventPageActions.OnResumed)
        // The load finishes on background threads and resumes on the main looper, hence the
        // polling.
        waitFor { store.state.eventState == MarketsRepositoryState.Success }

        with(store.state) {
            assertEquals("Lions @ Bears", event.name)
            assertEquals(listOf("Game Lines", "Touchdowns"), marketsState.categories.map { it.name })
            // After loading, the first category, 100, is selected, and its subcategory 1000 starts
            // expanded.
            assertEquals(100, selectedCategoryId)
            assertEquals(true, subcategoryExpandedStatus[EventPageSubcategory(categoryId = 100, subcategoryId = 1000)])
        }

        // With scrollToCategory true the store records the position of Touchdowns in the category
        // list, index 1, in scrollToCategoryIndex.
        store.dispatch(EventPageActions.SelectCategory(200, "Touchdowns", scrollToCategory = true))
        store.dispatch(EventPageActions.ToggleSubcategoryExpansion(subcategoryId = 1000, categoryId = 100))
        // Both dispatches changed state by the time they returned, so no wait is needed before
        // these asserts.
        assertEquals(200 to 1, store.state.selectedCategoryId to store.state.scrollToCategoryIndex)
        // The toggle flips subcategory 1000 of category 100 from expanded (true) to collapsed
        // (false).
        assertEquals(false, store.state.subcategoryExpandedStatus[EventPageSubcategory(100, 1000)])

        // The channel subscribes asynchronously; until the callback is captured there is nowhere
        // to push the update.
        waitFor { socket.action != null }
        // update.json is delivered as a raw string, the way a socket message would arrive.
        socket.action!!(resource("update.json"))
        // The update changes selection x1's American odds to +175.
        waitFor { store.state.marketsState.selections.any { it.id == "x1" && it.displayOdds.american == "+175" } }

        // A switch loads the event it names; the server fails this one.
        store.dispatch(EventPageActions.SwitchEvent("e2"))
        waitFor { store.state.eventState == MarketsRepositoryState.Error }
        // selectedEventId moves to e2 even though its load failed.
        assertEquals("e2", store.state.selectedEventId)
        // At least the e1 and e2 event requests reached the server.
        assertTrue(server.requestCount >= 2)
    }

    private fun viewModel(): EventPageViewModel {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val environment = Environment("Default")
        val url = server.url("/").toString()
        // Eleven keys, one for each domain slot. Each resolves to the server and adds format=json
        // to every request, which is why the dispatcher's routes end in ?format=json.
        val domains = listOf("sb", "api", "scout", "blitz", "dugout", "wager", "schrader", "fanatic", "prepacks", "stadium", "blurbs")
            .map { key -> BaseDomain(key, mapOf(environment to { url }), { listOf(NamedValue("format", "json")) }) }
        val networking = DkNetworking(
            environment = SBNetworkingEnvironment(
                context, environment, Gson(),
                domains[0], domains[1], domains[2], domains[3], domains[4], domains[5], domains[6], domains[7],
                domains[8], domains[9], domains[10], emptyList(),
            ),
        )
        return EventPageViewModel(
            "e1",
            EventPageEnvironmentFactory(
                TrackingCoordinator(),
                DeeplinkDispatcher(context),
                networking.createService(domains[1], LiveBetOffersService::class.java),
                LeagueMetadataRepository(networking.createService(domains[0], DkstaticService::class.java), Domains(url)),
                GenericChannel(PubSubCoordinator().apply { registerPubSubClient(XamarinPubSubManager(socket)) }),
            ),
        )
    }

    /** Runs the main looper, where the store's coroutines resume, until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        // Fails with "timed out" if the condition hasn't held within 5 000 ms.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs every task queued on the main looper, which is where the store's
            // coroutines continue.
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the network threads time to deliver responses between looper
            // runs.
            Thread.sleep(10)
        }
    }

    private fun resource(name: String): String =
        javaClass.getResource("/sportsbook/eventpage/$name")!!.readText()

    /** The host's socket: it keeps the SDK's subscription callback, through which the test pushes updates. */
    private class HostSocket : XamarinWebSocketProvider {
        // Volatile because it is written on whichever thread subscribes and read on the test
        // thread.
        @Volatile var action: ((String) -> Unit)? = null
        override fun subscribe(subscriber: String, eventName: XitChannelConfiguration, action: (String) -> Unit): () -> Unit {
            this.action = action
            // The returned unsubscribe clears the callback, so a later push would have to wait for
            // a fresh subscription.
            return { this.action = null }
        }
    }
}
