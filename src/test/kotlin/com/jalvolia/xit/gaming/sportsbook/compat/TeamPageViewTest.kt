package com.jalvolia.xit.gaming.sportsbook.compat

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.sportsbook.SportsbookTestHost
import com.jalvolia.xit.gaming.sportsbook.waitForText
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.test.StandardTestDispatcher
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The team page as the host shows it, against a local server: after a failed first load, the error
 * view's Refresh loads the page again; the odds tab shows the team's next
 * event with its odds, and a tap on the Roster tab loads the roster and shows its players (the
 * featured one first; the odds tab's featured players call returns none).
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class TeamPageViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>(StandardTestDispatcher())

    private val server = MockWebServer()
    private val host = SportsbookTestHost(
        server,
        object : FeatureFlagProvider {
            override fun isEnabled(featureFlag: FeatureFlagProvider.FeatureFlag) = true
        },
    )
    private val paths: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val teamLoads = AtomicInteger()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                paths += path
                return when (path) {
                    // The first load of the team fails, so the page shows its error view
                    "/teams/321" -> if (teamLoads.incrementAndGet() == 1) MockResponse().setResponseCode(500)
                        else MockResponse().setBody(resource("team.json"))
                    "/teams/321/events" -> MockResponse().setBody(resource("events.json"))
                    "/sports/1/leagues/88808/teams/321/players" -> MockResponse().setBody(resource("players.json"))
                    "/teams/321/players/featured", "/teams/321/props", "/teams/321/micromarkets",
                    "/teams/321/futures" -> MockResponse().setBody("{}")
                    "/static/logos/eventgroups" -> MockResponse().setBody("""{"eventgroups":[]}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        host.start()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun teamPageShowsTheTeamsOddsAndTheRosterTabLoadsTheRoster() {
        compose.runOnUiThread {
            compose.activity.setContentView(TeamPageView(compose.activity, 321))
        }
        compose.waitForText("REFRESH")
        compose.onNodeWithText("REFRESH").performClick()
        compose.waitForText("NEXT EVENT")
        compose.waitUntil(10_000) {
            compose.onAllNodesWithContentDescription("Lions, +150").fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNodeWithText("ROSTER").performClick()
        compose.waitUntil(10_000) { "/sports/1/leagues/88808/teams/321/players" in paths }
        compose.waitForText("JARED GOFF")
    }

    private fun resource(name: String): String =
        javaClass.getResource("/sportsbook/teampage/$name")!!.readText()
}
