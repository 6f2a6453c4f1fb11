package com.jalvolia.example

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = EXAMPLE_SCREEN)
class ExampleTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val data = File(System.getProperty("example.data"))

    @Test
    fun theCasinoLobbyShowsThePagesAndCarouselsOfTheData() {
        ExampleRun("CasinoLobbyView", "", data).use {
            compose.onNodeWithText("Featured").assertIsDisplayed()
            compose.onNodeWithText("Top Slots").assertIsDisplayed()
            compose.onNodeWithText("Live Tables").assertIsDisplayed()
        }
    }

    @Test
    fun theWebViewSheetShowsItsPageAgainAfterTheActivityIsRecreated() {
        ExampleRun("WebViewBottomSheet", "", data).use {
            val shown = it.webViewUrls()
            // single() fails unless exactly one shown web view has a loaded URL; the message
            // prints the whole list.
            assertTrue(shown.toString(), shown.single().endsWith("/web/page.html"))
            it.recreate()
            // The recreated activity must show web views that loaded the same URLs as before.
            assertEquals(shown, it.webViewUrls())
        }
    }

    @Test
    fun theEventPageShowsTheMarketsOfTheDataWithTheOddsOfTheLongshotSocket() {
        ExampleRun("EventPageView", "event=e1", data).use {
            compose.onNodeWithText("GAME LINES").assertIsDisplayed()
            compose.onNodeWithText("Moneyline").assertIsDisplayed()
            // The data's +150, changed by the update of websocket/events.updates.json
            compose.onNodeWithText("+175").assertIsDisplayed()
        }
    }

    @Test
    fun theLeaguePageGetsItsOptInAndProgressiveParlayPickBackFromTheHost() {
        // The arguments are comma-separated key=value pairs, the same form as ExampleMain's
        // -Dargs.
        ExampleRun("LeaguePageView", "sport=3,league=88808,progressiveParlayTabSelected=true", data).use {
            compose.onNodeWithText("3 MORE PICKS").assertIsDisplayed()

            compose.onNodeWithText("Opt in", ignoreCase = true).performClick()
            // Polls for up to 5 000 ms until a node described as Success exists, so the host log
            // is read only once that mark is shown.
            compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Success").fetchSemanticsNodes().isNotEmpty() }
            assertTrue("promotion optIn 7" in HostLog.calls)

            compose.onNodeWithContentDescription("OVER").performClick()
            // Passes only if the banner changes from 3 MORE PICKS to 2 MORE PICKS within 5 000 ms
            // of the click.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("2 MORE PICKS").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
