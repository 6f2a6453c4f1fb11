/*
 * Shows a loading skeleton for a search page league tab: a full-width rounded card on the
 * background2 color holding six identical rows, each with one text bar. SearchLeagueTabPlaceholder
 * builds the card and repeats LeagueItemSkeleton inside it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder

@Composable
fun SearchLeagueTabPlaceholder(
    showSecondaryTabs: Boolean = false,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                dkColors.objects.background2
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // At 57dp per row, the card is about 342dp tall.
            repeat(6) {
                LeagueItemSkeleton()
            }
        }
    }
}

@Composable
fun LeagueItemSkeleton() {
    Box(
        modifier = Modifier
            .height(57.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        // With no width modifier on the Box, each row is 137 plus 2 × 16 padding, so 169dp wide.
        TextPlaceholder(modifier = Modifier.size(137.dp, 10.dp))
    }
}
