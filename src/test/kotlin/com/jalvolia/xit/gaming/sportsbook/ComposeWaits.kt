package com.jalvolia.xit.gaming.sportsbook

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick

/** Waits until a node shows [text]. */
fun ComposeTestRule.waitForText(text: String) = waitUntil(10_000) {
    onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}

/** Waits until no node shows [text]. */
fun ComposeTestRule.waitForNoText(text: String) = waitUntil(5_000) {
    onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
}

/** Lets the main looper run the stores' coroutines and the composition until [condition] holds. */
fun ComposeTestRule.await(timeoutMillis: Long = 5_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Taps the node that shows [text], once it shows. */
fun ComposeTestRule.tap(text: String) {
    await { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText(text).performClick()
    waitForIdle()
}
