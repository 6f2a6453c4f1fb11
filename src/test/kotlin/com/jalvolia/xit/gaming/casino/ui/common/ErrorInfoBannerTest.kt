/*
 * Renders ErrorInfoBanner on its own and checks that it shows both no-results texts, the first
 * with the given search string at its end.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ErrorInfoBannerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheNoResultsTextsFromResourcesWithTheSearchString() {
        compose.setContent { ErrorInfoBanner(searchString = "blackjack") }

        compose.onNodeWithText("No results found for blackjack").assertExists()
        compose.onNodeWithText("Check the spelling or try another search.").assertExists()
    }
}
