/*
 * Turns a list of bets into a function applied to a LazyListScope, adding one StoryItemContent row
 * per bet.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card

import androidx.compose.foundation.lazy.LazyListScope

import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState

class StoryListContent(
    private val stories: List<BetState>,
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyColumn: LazyListScope,
    ) {
        // Every row gets the same list and its own index, and row keys come from a PreviewStoryKey
        // built over that list.
        lazyColumn.items(
            count = stories.size,
            key = PreviewStoryKey(stories),
            itemContent = { index ->
                StoryItemContent(stories, index)
            },
        )
    }
}
