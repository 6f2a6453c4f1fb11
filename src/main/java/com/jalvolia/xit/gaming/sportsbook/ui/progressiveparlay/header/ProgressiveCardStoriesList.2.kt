/*
 * Renders a full-screen scrolling column of progressive card stories on the theme background. Each
 * entry from getProgressiveCardStories() becomes a caption with the key's name, followed by a
 * ProgressiveCard drawn from the paired header state. Only the final eight entries are listed.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.TextCaption
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header.stories.getProgressiveCardStories

@Composable
fun ProgressiveCardStoriesList() {
    LazyColumn(modifier = Modifier.fillMaxSize().background(color = dkColors.background)) {
        // takeLast(8) keeps the last eight entries in the map's iteration order. With fewer than
        // eight entries, all are listed, and an empty map gives an empty column.
        items(getProgressiveCardStories().entries.toList().takeLast(8)) { (story, prop) ->

            TextCaption(
                text = story.name,
                modifier =
                    Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            )

            Box(modifier = Modifier.padding(8.dp), contentAlignment = Alignment.TopStart) {
                ProgressiveCard(progressiveHeaderState = prop)
            }

        }
    }
}
