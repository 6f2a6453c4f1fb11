package com.jalvolia.xit.gaming.sportsbook.compat

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.xit.gaming.sportsbook.SportsbookTestHost
import com.jalvolia.xit.gaming.sportsbook.waitForNoText
import com.jalvolia.xit.gaming.sportsbook.waitForText
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The live in-game and game-lines views as the host shows them, against a local server answering
 * from src/test/resources/sportsbook/liveingame: the live leagues and their events' odds, a pick
 * into the host's bet slip, an event opening its page, a league collapsed and expanded, a
 * subcategory and a sport switch; the game lines of the game-lines view.
 */
@RunWith(AndroidJUnit4::class)
class LiveInGameViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val server = MockWebServer()
    private val requests = mutableListOf<String>()
    private val host = SportsbookTestHost(server)

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val name = request.path!!.substringBefore('?').removePrefix("/betoffers/v1/").replace('/', '_')
                synchronized(requests) { requests += name }
                val data = javaClass.getResource("/sportsbook/liveingame/$name.json") ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(data.readText())
            }
        }
        server.start()
        host.start()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun liveViewShowsLiveLeaguesTakesAPickOpensAnEventAndSwitchesLeagueSubcategoryAndSport() {
        compose.runOnUiThread { compose.activity.setContentView(LiveInGameView(compose.activity)) }
        compose.waitForText("NFL")
        compose.onNodeWithText("LIONS").assertExists()

        // A pick goes to the host's bet slip; the event opens its page.
        compose.onNodeWithText("+140").performClick()
        assertEquals(listOf("e1-2-0"), host.betSlip.added.map { it.selectedOutcomeMetadata.outcomeId })
        compose.onNodeWithText("LIONS", useUnmergedTree = true).performClick()
        assertEquals(
            "dksb://sb/event/e1?inApp=true&quickSGPTabSelected=false",
            shadowOf(compose.activity.application).nextStartedActivity.dataString,
        )

        // The league collapses, and expanding it loads it again.
        compose.onNodeWithContentDescription("Expanded").performClick()
        compose.waitForNoText("+140")
        compose.onNodeWithContentDescription("Collapsed").performClick()
        compose.waitForText("+140")
        assertTrue("live_displaygroups_4_subcategory_7_eventgroups_88" in requests)

        // Another subcategory, then another sport, shows its own odds and leagues.
        compose.onNodeWithText("1ST HALF").performClick()
        compose.waitForText("+105")
        compose.onNodeWithText("BASKETBALL").performClick()
        compose.waitForText("NBA")
        compose.onNodeWithText("CELTICS").assertExists()
        // The tab taps are tracked to the host.
        assertTrue(host.tracked.any { it.values.contains("Basketball") })
    }

    @Test
    fun gamelinesViewShowsTheGameLines() {
        compose.runOnUiThread { compose.activity.setContentView(GamelinesView(compose.activity)) }
        compose.waitForText("PACKERS")
        assertEquals(listOf("gamelines_displaygroups"), synchronized(requests) { requests.filter { it.contains("displaygroups") } })
    }

}
