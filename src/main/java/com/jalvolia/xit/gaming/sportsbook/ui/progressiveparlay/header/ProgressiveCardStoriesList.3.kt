/*
 * Lays out each entry of progressiveCardStories in a scrolling, full-size column, showing the
 * key's name as a caption label above the ProgressiveCard built from its value.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.TextCaption
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header.stories.progressiveCardStories

@Composable
@Suppress("UnusedPrivateMember")
private fun ProgressiveCardStoriesList() {
    // The map's entries are copied to a list for the LazyColumn items overload, so row order
    // follows the map's iteration order.
    val progressiveCardData = progressiveCardStories.entries.toList()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = dkColors.background)
    ) {
        // Each Map.Entry destructures into key and value, and the key's name supplies the label.
        items(progressiveCardData) { (key, value) ->
            TextCaption(key.name, Modifier.padding(horizontal = 8.dp, vertical = 4.dp))

            Box(modifier = Modifier.padding(8.dp)) {
                ProgressiveCard(value)
            }
        }
    }
}
