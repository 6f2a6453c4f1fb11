package com.jalvolia.xit.gaming.sportsbook.compat

import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.jalvolia.xit.gaming.sportsbook.SportsbookTestHost
import com.jalvolia.xit.gaming.sportsbook.await
import com.jalvolia.xit.gaming.sportsbook.tap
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

/**
 * The favourites screen and its two widgets as the host shows them, against a local server: the
 * hub loads the user's favourites, a team picked through the add menu is saved through the service
 * in the order it was dragged to, and the host's widget refresh shows the saved favourites.
 */
@RunWith(AndroidJUnit4::class)
class FavoritesViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val server = MockWebServer()
    private val host = SportsbookTestHost(server)
    private val saved = mutableListOf<String>()
    /** The user's favourites on the server: the league only, until a test sets others. */
    private var userFavorites = """{"favorites":[{"entityType":"league","entityId":88808,"leagueName":"NFL","sportId":1}]}"""

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/favorites" -> if (request.method == "PUT") {
                    MockResponse().setBody("""{"responseStatus":"ok"}""").also { saved += request.body.readUtf8() }
                } else {
                    MockResponse().setBody(userFavorites)
                }
                "/favorites/leagues" -> MockResponse().setBody(resource("leagues.json"))
                "/sports/1/leagues/88808/teams" -> MockResponse().setBody(resource("teams.json"))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        host.start()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun theHubSavesAPickedTeamInTheOrderItWasDraggedTo() {
        var closed = false
        compose.runOnUiThread {
            compose.activity.setContentView(FavoritesView(compose.activity, { closed = true }, openHub = true))
        }

        compose.tap("ADD")
        compose.tap("TEAMS")
        compose.tap("LIONS")
        compose.tap("APPLY")

        compose.tap("ARRANGE")
        // Lions' card (whose league line also reads NFL) dragged over the NFL card after a long press.
        val target = compose.onAllNodesWithText("NFL")[0].fetchSemanticsNode().boundsInRoot.center
        val start = compose.onNodeWithText("LIONS").fetchSemanticsNode().boundsInRoot.center
        compose.onNodeWithText("LIONS").performTouchInput {
            down(center)
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            moveBy((target - start) / 2f)
            moveBy((target - start) / 2f)
            up()
        }
        compose.tap("APPLY")
        compose.tap("DONE")

        compose.await { saved.isNotEmpty() }
        val favorites = Gson().fromJson(saved.single(), Map::class.java)["favorites"] as List<*>
        assertEquals(listOf(321.0, 88808.0), favorites.map { (it as Map<*, *>)["entityId"] })
        compose.await { closed }
    }

    @Test
    fun bothWidgetsShowTheFavouritesAndTheHostsRefreshShowsTheSavedOnes() {
        userFavorites = resource("user_favorites.json")
        lateinit var myAccount: FavoritesWidgetMyAccountView
        lateinit var allSports: FavoritesWidgetAllSportsView
        compose.runOnUiThread {
            myAccount = FavoritesWidgetMyAccountView(compose.activity)
            allSports = FavoritesWidgetAllSportsView(compose.activity)
            compose.activity.setContentView(
                LinearLayout(compose.activity).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(myAccount, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
                    addView(allSports, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
                },
            )
        }
        compose.await { compose.onAllNodesWithText("LIONS").fetchSemanticsNodes().size == 2 }

        // The favourites screen saved only the league (it keeps them in the shared provider); the
        // host then refreshes each widget.
        val provider = myAccount.favoritesProvider
        provider.userFavoritesResponse = provider.userFavoritesResponse!!.let { it.copy(favorites = it.favorites.take(1)) }
        compose.runOnUiThread {
            myAccount.refreshWidget()
            allSports.refreshWidget()
        }

        compose.await { compose.onAllNodesWithText("LIONS").fetchSemanticsNodes().isEmpty() }
        assertEquals(2, compose.onAllNodesWithText("NFL").fetchSemanticsNodes().size)
    }

    private fun resource(name: String): String =
        javaClass.getResource("/sportsbook/favorites/$name")!!.readText()
}
