package com.jalvolia.xit.gaming.sportsbook.compat

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider.FeatureFlag
import com.jalvolia.xit.gaming.sportsbook.SportsbookTestHost
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.promotions.UserPromotionsDetailsResponse
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.test.StandardTestDispatcher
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
import org.robolectric.shadows.ShadowLooper

/**
 * The league page as the host creates it (LeaguePageView over the sportsbook start), against a
 * local server answering from src/test/resources/sportsbook/leaguepage: the league's events, a
 * subcategory tab, a promotion's opt-in, quick SGP's pre-packs and the league switcher; the
 * progressive parlay tab with a pick to the host's bet slip, its tutorial and its pay table sheet.
 * The stores' own paths are in LeaguePageStoreTest and PromotionsViewModelTest.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class LeaguePageViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>(StandardTestDispatcher())

    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<String>()
    private val leagueNames = CopyOnWriteArrayList<String>()
    private val host = SportsbookTestHost(
        server,
        featureFlags = object : FeatureFlagProvider {
            override fun isEnabled(featureFlag: FeatureFlag) =
                featureFlag == FeatureFlag.SB_ProgressiveParlay_Enabled || featureFlag == FeatureFlag.SB_ProgressiveParlay_PayTable_Enabled
        },
        promotions = Gson().fromJson(resource("promotions.json"), UserPromotionsDetailsResponse::class.java),
    )

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.path.orEmpty()
                val file = when (request.path.orEmpty().substringBefore('?')) {
                    "/v6b/leagues/88808" -> "league.json"
                    "/v6b/leagues/88808/categories/1/subcategories/12" -> "subcategory.json"
                    "/v6b/leagues/88808/progressiveparlay" -> "progressiveparlay.json"
                    // The switched page may also load its first subcategory on its own.
                    "/v6b/leagues/42648", "/v6b/leagues/42648/categories/1/subcategories/11" -> "other-league.json"
                    "/betoffers/v1/displaygroups/3/eventgroups" -> "eventgroups.json"
                    "/prepacks" -> "prepacks.json"
                    "/progressiveparlay/paytable" -> return MockResponse().setBody(resource("paytable.json", "eventpage"))
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody(resource(file))
            }
        }
        server.start()
        host.start()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun theLeagueShowsItsEventsTabsPromotionsQuickSgpAndSwitcher() {
        val view = show()
        waitForText("+120")

        // A subcategory tab shows its own markets.
        compose.onNodeWithText("Alternate Spread", ignoreCase = true).performClick()
        waitForText("+250")

        // A promotion's opt-in reaches the host.
        compose.onNodeWithText("Opt in", ignoreCase = true).performClick()
        waitFor { host.optIns.isNotEmpty() }
        assertEquals(listOf(7L), host.optIns)

        // Quick SGP loads the league's pre-packs, and a filter loads its own.
        compose.onNodeWithText("Quick SGP", ignoreCase = true).performClick()
        waitForText("+1000 to +2500")
        compose.onNodeWithText("+1000 to +2500", ignoreCase = true).performClick()
        waitFor { requests.any { it.startsWith("/prepacks?eventGroupId=88808&minimumPrice=1000") } }

        // The host opens the switcher; it lists the sport's other leagues and switches to one.
        compose.runOnUiThread { view.openLeagueSwitcher() }
        waitForText("WNBA")
        compose.onNodeWithText("WNBA").performClick()
        waitFor { leagueNames.lastOrNull() == "WNBA" }
        waitFor { view.leaguePageViewModel.store.state.marketsState.events.map { it.name } == listOf("Aces @ Liberty") }

        // The switched page opens on the new league's first subcategory and shows its odds (shown with a minus sign).
        waitForText("\u2212150")
        compose.onNodeWithText("\u2212150", substring = true).assertIsDisplayed()
        assertEquals(mapOf(1 to 11), view.leaguePageViewModel.store.state.selectedSubcategoryId)
    }

    @Test
    fun theProgressiveParlayTabTakesAPickShowsItsTutorialAndOpensThePayTable() {
        host.progressiveParlayTutorialShown = false
        val view = show(mapOf(LeaguePageView.PROGRESSIVE_PARLAY_SELECTED_KEY to "true"))
        waitForText("Ann Lee")
        waitFor { host.campaigns.isNotEmpty() }
        assertEquals(listOf("ProgressiveParlayTutorial"), host.campaigns)

        // The over pick goes to the host's progressive parlay; the host's selections reach the page.
        compose.onNodeWithContentDescription("OVER").performClick()
        waitFor { host.betSlip.progressiveParlayAdded.isNotEmpty() }
        assertEquals("po1", host.betSlip.progressiveParlayAdded.single().selectedOutcomeMetadata.outcomeId)
        host.betSlip.progressiveParlaySelections!!(listOf("po1", "x2", "x3"))
        waitFor { view.leaguePageViewModel.store.state.progressiveParlayState.selectedOutcomeIds.size == 3 }

        compose.onNodeWithText("View Full Payouts", ignoreCase = true).performClick()
        waitForText("Pay Table")
    }

    private fun show(parameterMap: Map<String, String> = emptyMap()): LeaguePageView {
        lateinit var view: LeaguePageView
        compose.runOnUiThread {
            view = LeaguePageView(compose.activity, "3", "88808", { leagueNames += it }, parameterMap = parameterMap)
            compose.activity.setContentView(view)
            view.onAppearing()
        }
        return view
    }

    private fun waitForText(text: String) = waitFor {
        compose.onAllNodesWithText(text, ignoreCase = true, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits with the main looper running: the stores' loads finish on it, also while a sheet is open. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    private fun resource(name: String, folder: String = "leaguepage"): String =
        javaClass.getResource("/sportsbook/$folder/$name")!!.readText()
}
