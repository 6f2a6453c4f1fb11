/*
 * Shows entries of progressiveCardStories in a full-screen lazy column on the theme background.
 * Each row has a caption with the entry key's name above a padded ProgressiveCard built from the
 * entry's value. The entries are copied into a list first, so items can reach each entry by its
 * index.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.TextCaption
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header.stories.progressiveCardStories

internal object ProgressiveCardStoriesList {
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(dkColors.background)
        ) {
            // Entries keep the collection's iteration order, and take(8) keeps only the first
            // eight: 3 entries give 3 rows, while 12 entries give 8.
            val list = progressiveCardStories.entries.toList().take(8)

            items(list.size) { index ->
                val entry = list[index]

                TextCaption(
                    text = entry.key.name,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                )

                // Story (card) Preview
                Box(modifier = Modifier.padding(8.dp)) {
                    ProgressiveCard(entry.value)
                }
            }
        }
    }
}
