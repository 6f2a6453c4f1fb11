/*
 * Shows SearchPageView in a Robolectric activity against a MockWebServer that routes by path:
 * recommendations are always answered, search only for the query "bears", and anything else gets a
 * 404. The host's recent searches are set before it starts. The test then types and submits a
 * query and waits until the host's saved searches hold it. It taps a result and reads the started
 * activity's deep link through Robolectric's shadow of the application. Last, it presses Back and
 * waits until the page's close callback has run.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.xit.gaming.sportsbook.SportsbookTestHost
import com.jalvolia.xit.gaming.sportsbook.waitForText
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The search page as the host shows it, against a local search server: the landing shows the host's
 * recent searches and the server's trending ones; a typed query shows the results and is saved to
 * the host's recent searches; a tapped result starts its deep link; back closes the page.
 */
@RunWith(AndroidJUnit4::class)
class SearchPageViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val server = MockWebServer()
    private val host = SportsbookTestHost(server)

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            // The encoded path holds no query string, so routing does not depend on it; the query
            // is read on its own below.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/v1/recommendations" -> MockResponse().setBody(resource("recommendations.json"))
                "/v1/search" -> if (request.requestUrl?.queryParameter("query") == "bears") {
                    MockResponse().setBody(resource("search_bears.json"))
                } else {
                    MockResponse().setResponseCode(404)
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Set before host.start(), so the "Lions" on the landing page comes from the host's recent
        // searches.
        host.recentSearches = listOf("Lions")
        host.start()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun aQueryShowsResultsAndATappedResultStartsItsDeepLink() {
        // Set by closePageAction, then polled by waitUntil at the end of the test.
        var closed = false
        compose.runOnUiThread {
            val view = SearchPageView(compose.activity, closePageAction = { closed = true })
            compose.activity.setContentView(view)
            view.onAppearing()
        }
        // "Packers" comes from the server's recommendations.
        compose.waitForText("Packers")
        compose.onNodeWithText("Lions").assertExists()

        compose.onNode(hasSetTextAction()).performTextInput("bears")
        // The IME action submits the typed query.
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitForText("NFL odds")
        compose.onNodeWithText("Justin Fields").assertExists()
        // A set, so order does not count: the new query is saved next to the earlier "Lions".
        compose.waitUntil(5_000) { host.savedSearches == setOf("bears", "Lions") }

        compose.onNodeWithText("NFL odds").performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // peek waits without taking the activity; nextStartedActivity then takes it to read its
        // data.
        compose.waitUntil(5_000) { app.peekNextStartedActivity() != null }
        assertEquals("dksb://sb/league/1/88", app.nextStartedActivity.dataString)

        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitUntil(5_000) { closed }
    }

    private fun resource(name: String): String =
        javaClass.getResource("/sportsbook/search/$name")!!.readText()
}
