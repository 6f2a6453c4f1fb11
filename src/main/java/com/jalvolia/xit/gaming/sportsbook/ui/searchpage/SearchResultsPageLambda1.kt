/*
 * Draws a loading placeholder for one round item with a short label: a column 74dp wide with
 * centered children, a circular box, a small text bar and space below. The item parameter's type
 * Nothing? admits only null.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder

internal object SearchResultsPageLambda1 {
    @Composable
    operator fun invoke(item: Nothing?) {
        // The box is 60dp plus 3dp padding on each side, 66dp of the 74dp width, so centering
        // leaves 4dp at each edge. Clip comes before background, so a 30dp corner radius on a 60dp
        // square fills a circle.
        Column(
            modifier = Modifier.width(74.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Round icon placeholder
            BoxPlaceholder(
                Modifier
                    .padding(horizontal = 3.dp, vertical = 12.dp)
                    .size(60.dp)
                    .clip(RoundedCornerShape(30.dp))
                    .background(dkColors.objects.favoriteButton)
            )

            // Label placeholder
            TextPlaceholder(
                Modifier
                    .size(
                        width = 33.dp,
                        height = 10.dp,
                    )
            )


            // Total height is 12 + 60 + 12 + 10 + 28 = 122dp.
            Spacer(Modifier.height(28.dp))
        }
    }
}
