/*
 * Draws a player's picture as a fixed-size circular avatar: a Box clipped to a circle and filled
 * with the card background colour holds a PlayerImage loaded from the given URL, with one default
 * player drawable used both as placeholder and on error, plus a themed preview wrapped in
 * GamingTheme.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_42
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.common.image.PlayerImage
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview

@Composable
fun PlayerIcon(
    playerImageUrl: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, ahead of the fixed size, circle clip and background,
    // which are applied in that order.
    Box(
        modifier = modifier
            .size(sizing_dimen_42)
            .clip(CircleShape)
            .background(dkColors.objects.cardBackground),
        contentAlignment = Alignment.Center
    ) {
        // The image is given the same sizing_dimen_42 as the Box, so it matches the clipped
        // circle.
        PlayerImage(
            size = sizing_dimen_42,
            source = playerImageUrl,
            placeholderId = R.drawable.default_player,
            errorId = R.drawable.default_player
        )
    }
}

@ThemedPreview
@Composable
private fun PlayerIconPreview() {
    GamingTheme {
        PlayerIcon(playerImageUrl = "")
    }
}
