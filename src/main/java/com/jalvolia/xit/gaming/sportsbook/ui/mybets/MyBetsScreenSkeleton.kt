/*
 * Draws placeholder cards that have no content. MyBetsScreenSkeleton stacks five identical
 * rounded, filled cards in a padded column. ScorecardSkeleton is a separate outlined placeholder,
 * with a themed preview.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ComponentPreviews
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.spacingDimensions

@Composable
@Suppress("CyclomaticComplexMethod")
fun MyBetsScreenSkeleton() {
    Column(
        modifier = Modifier
            .padding(horizontal = spacingDimensions.x_small)
            .wrapContentHeight(align = Alignment.Top, unbounded = true)
            .testTag("MyBets skeleton"),
        verticalArrangement = Arrangement.spacedBy(spacingDimensions.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        // The card count is fixed by these five calls, so changing it means adding or removing
        // calls.
        CardSkeleton()
        CardSkeleton()
        CardSkeleton()
        CardSkeleton()
        CardSkeleton()
    }
}

@Composable
private fun CardSkeleton() {
    // The content is empty, so the card draws only its rounded background in background2 across
    // the full width.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = dkColors.objects.background2),
        content = {}
    )
}

@Composable
internal fun ScorecardSkeleton(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then fillMaxWidth. With a percent corner, a card
    // 100dp tall gets 16dp corners, scaling with the shorter side.
    OutlinedCard(
        modifier = modifier.fillMaxWidth(),
        // Corner size is given in percent, not dp
        shape = RoundedCornerShape(16),
        colors = CardDefaults.cardColors(containerColor = dkColors.objects.background2),
        border = BorderStroke(width = 1.dp, color = dkColors.objects.border2),
        content = {},
    )
}

/**
 * GamingTheme wraps the preview so that dkColors and the theme values resolve.
 */
@ComponentPreviews
@Composable
fun LoadingScorecardSkeletonPreview() {
    GamingTheme {
        ScorecardSkeleton()
    }
}
