package com.jalvolia.xit.gaming.sportsbook.compat

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.xit.gaming.sportsbook.waitForNoText
import com.jalvolia.xit.gaming.sportsbook.waitForText
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import com.jalvolia.xit.gaming.sportsbook.SportsbookTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The event page and the bottom sheet as the host shows them, against a local server: the event's
 * markets by category, a tab switch, a subcategory collapsed and expanded, a pick into the host's
 * bet slip, a live odds update through the generic channel, and the pay table sheet.
 */
@RunWith(AndroidJUnit4::class)
class EventPageViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val server = MockWebServer()
    private val host = SportsbookTestHost(server)

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/betoffers/v1/events/e1" -> MockResponse().setBody(resource("event.json"))
                "/static/logos/eventgroups" -> MockResponse().setBody("""{"eventgroups":[]}""")
                "/progressiveparlay/paytable" -> MockResponse().setBody(resource("paytable.json"))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        host.start()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun eventPageShowsMarketsTakesAPickAndFollowsLiveOdds() {
        compose.runOnUiThread {
            val view = EventPageView(compose.activity, "e1")
            compose.activity.setContentView(view)
            view.onAppearing()
        }
        compose.waitForText("GAME LINES")
        compose.onNodeWithText("TOUCHDOWNS").assertExists()
        compose.onNodeWithText("Moneyline").assertExists()

        // The first subcategory starts expanded; its heading collapses and expands it.
        compose.onNodeWithText("WINNER").performClick()
        compose.waitForNoText("Moneyline")
        compose.onNodeWithText("WINNER").performClick()
        compose.waitForText("Moneyline")

        // A pick goes to the host's bet slip and shows selected; the pick is tracked to the host.
        compose.onNodeWithContentDescription("Lions, +150").performClick()
        compose.waitUntil(5_000) { host.betSlip.added.isNotEmpty() }
        assertEquals("x1", host.betSlip.added.single().selectedOutcomeMetadata.outcomeId)
        compose.onNodeWithContentDescription("Lions, +150").assertIsSelected()
        assertTrue(host.tracked.any { it.values.contains("x1") })

        // A live update through the channel changes the odds shown.
        compose.waitUntil(5_000) { host.socket.action != null }
        host.socket.action!!(resource("update.json"))
        compose.waitUntil(5_000) {
            compose.onAllNodesWithContentDescription("Lions, +175").fetchSemanticsNodes().isNotEmpty()
        }

        // Another tab shows its own category's markets.
        compose.onNodeWithText("TOUCHDOWNS").performClick()
        compose.waitForText("First Touchdown")
    }

    @Test
    fun bottomSheetShowsThePayTableOfItsDeepLink() {
        compose.runOnUiThread {
            compose.activity.setContentView(
                BottomSheetView(compose.activity, {}, "dksb://sb/bottom_sheet/progressiveparlay_paytable?legs=3"),
            )
        }
        compose.waitForText("PAY TABLE")
    }

    private fun resource(name: String): String =
        javaClass.getResource("/sportsbook/eventpage/$name")!!.readText()
}
