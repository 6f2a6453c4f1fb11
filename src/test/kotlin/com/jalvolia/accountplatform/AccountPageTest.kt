/*
 * Drives the account page through logging in, collapsing the header and logging out. Each step
 * checks both the rendered text and the page view model's store state. The view model is read from
 * inside the composition so the test can inspect the state behind the screen.
 */
package com.jalvolia.accountplatform

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.accountplatform.ui.accountpage.AccountPage
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_150
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_60
import com.jalvolia.accountplatform.ui.accountpage.presentation.viewmodel.AccountPageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AccountPageTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsLogInAndItsMenusWhenLoggedOutAndLogOutWithTheAccountMenusOnceTheTapLogsIn() {
        AccountPlatformSdk.initialize(compose.activity)
        // viewModel() with the default key returns the activity-scoped instance, which is the same
        // one the page gets when it asks its owner for this class.
        lateinit var viewModel: AccountPageViewModel
        compose.setContent {
            viewModel = viewModel()
            AccountPage()
        }

        compose.onNodeWithText("Log in").assertIsDisplayed()
        // Logged out, these entries only have to exist; they may lie below the visible area.
        compose.onNodeWithText("About").assertExists()
        compose.onNodeWithText("How to play").assertExists()
        compose.onNodeWithText("General").assertDoesNotExist()

        compose.onNodeWithText("Log in").performClick()
        // Waits for the click's state change and the recomposition to settle before the store and
        // the tree are checked.
        compose.waitForIdle()
        assertTrue(viewModel.store.state.isLoggedIn)
        compose.onNodeWithText("Log in").assertDoesNotExist()
        compose.onNodeWithText("Dummy username").assertIsDisplayed()
        compose.onNodeWithText("General").assertExists()
        compose.onNodeWithText("Sportsbook settings").assertExists()
        compose.onNodeWithText("Casino partners").assertExists()

        // Scrolling the page up collapses the header from sizing_dimen_150 to sizing_dimen_60.
        compose.onRoot().performTouchInput { swipeUp() }
        compose.waitForIdle()
        // The expected offset is the collapsed height minus the full height, each rounded to
        // pixels. For example, 120 px and 300 px give -180f.
        val collapsed = with(compose.density) { sizing_dimen_60.roundToPx() - sizing_dimen_150.roundToPx() }.toFloat()
        // The 0.5f tolerance absorbs the pixel rounding.
        assertEquals(collapsed, viewModel.toolbarOffsetHeightPx, 0.5f)

        // Log out may be off screen, so it is scrolled into view before the click.
        compose.onNodeWithText("Log out").performScrollTo().performClick()
        compose.waitForIdle()
        assertFalse(viewModel.store.state.isLoggedIn)
        compose.onNodeWithText("Log in").assertExists()
    }
}
