package com.jalvolia.example

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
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
    fun theEventPageShowsTheMarketsOfTheData() {
        ExampleRun("EventPageView", "event=e1", data).use {
            compose.onNodeWithText("GAME LINES").assertIsDisplayed()
            compose.onNodeWithText("Moneyline").assertIsDisplayed()
            compose.onNodeWithText("+150").assertIsDisplayed()
        }
    }
}
