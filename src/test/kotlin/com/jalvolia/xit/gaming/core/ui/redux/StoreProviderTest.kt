/*
 * Checks the round trip between a store and Compose. StoreProvider puts the store under a typed
 * key, and rememberDispatch and rememberSelectedState read it back from that key. A click
 * dispatches, the reducer counts and the selected label redraws.
 */
package com.jalvolia.xit.gaming.core.ui.redux

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.redux.Action
import com.jalvolia.redux.createStore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StoreProviderTest {
    @get:Rule
    val compose = createComposeRule()

    private object Increment : Action

    private val localCountStore = createStoreKey<Int>()

    @Test
    fun aComposableDispatchesToTheProvidedStoreAndRedrawsFromItsSelectedState() {
        // Only the Increment object moves the count, so starting from 0 a single click must show
        // Count 1.
        val store = createStore({ count: Int, action -> if (action == Increment) count + 1 else count }, 0)
        compose.setContent {
            StoreProvider(localCountStore, store) {
                // The selector maps the count to its label, so 0 is shown as Count 0.
                val label by rememberSelectedState(localCountStore, { "Count $it" }, rememberCoroutineScope())
                val dispatch = rememberDispatch(localCountStore)
                Text(label, Modifier.clickable { dispatch(Increment) })
            }
        }

        compose.onNodeWithText("Count 0").performClick()

        compose.onNodeWithText("Count 1").assertExists()
    }
}
