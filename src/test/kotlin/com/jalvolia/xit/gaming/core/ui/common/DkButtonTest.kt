/*
 * Renders two themed buttons under Robolectric and checks them in one pass. The plain button must
 * uppercase its title, run its click action once per click and lay its text out in the Saira
 * family. The pill in the Success state must show an image described as Success.
 */
package com.jalvolia.xit.gaming.core.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.Saira
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Also the resource check of the build: core's Saira font and its ic_check drawable load from
 * src/main/res under Robolectric.
 */
@RunWith(AndroidJUnit4::class)
class DkButtonTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aThemedButtonDrawsInCoresFontAndRunsItsClickAndAFinishedPillShowsCoresCheck() {
        var clicks = 0
        compose.setContent {
            GamingTheme(darkTheme = true) {
                Column {
                    // The title is given in mixed case but found below as PLACE BET, so the button
                    // shows its title uppercased.
                    DkButton(title = "Place bet", clickAction = { clicks++ })
                    DkButton(
                        title = "Opt in",
                        clickAction = {},
                        type = ButtonType.Pill,
                        asyncButtonState = AsyncButtonState.Success,
                    )
                }
            }
        }

        compose.onNodeWithText("PLACE BET").performClick()
        val layouts = mutableListOf<TextLayoutResult>()
        // The text node is merged into the clickable button, so only the unmerged tree exposes its
        // GetTextLayoutResult action, which appends the node's current layout to the list.
        compose.onNodeWithText("PLACE BET", useUnmergedTree = true).fetchSemanticsNode()
            .config[SemanticsActions.GetTextLayoutResult].action!!(layouts)

        assertEquals(1, clicks)
        assertEquals(Saira, layouts.single().layoutInput.style.fontFamily)
        compose.onNodeWithContentDescription("Success").assertIsDisplayed()
    }
}
