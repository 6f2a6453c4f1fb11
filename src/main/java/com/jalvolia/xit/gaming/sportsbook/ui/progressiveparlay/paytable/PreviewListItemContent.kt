/*
 * Renders one preview entry: the story's name as a caption, followed by that story's pay table
 * card inside padding. Each list entry pairs a PayTableStories value with the PayTableItemState
 * that its card shows.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.TextCaption
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.stories.PayTableStories
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableItemState

@Composable
internal fun LazyItemScope.PreviewListItemContent(
    items: List<Map.Entry<PayTableStories, PayTableItemState>>,
    index: Int
) {
    // Destructuring a Map.Entry gives the key and then the value, so story is the entry's key and
    // state is its value. An index out of range throws.
    val (story, state) = items[index]
    TextCaption(
        story.name,
        Modifier.padding(
            horizontal = spacingDimensions.x_small,
            vertical = spacingDimensions.xx_small
        )
    )
    // The card gets x_small padding on every side, while the caption above it uses x_small
    // horizontally and xx_small vertically.
    Box(
        Modifier.padding(
            spacingDimensions.x_small
        )
    ) {
        PayTableCard(state)
    }
}
