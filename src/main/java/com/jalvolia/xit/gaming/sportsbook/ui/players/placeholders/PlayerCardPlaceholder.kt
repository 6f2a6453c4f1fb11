/*
 * Draws loading skeletons for player cards as rounded boxes sized from PlayerCardDimensions. Both
 * layouts reuse the private card composable: the titled row uses Default dimensions and a
 * caller-chosen count, while the grid row uses Compact dimensions and takes its count from the
 * current screen width. No state is kept, so each recomposition rebuilds the layout from its
 * inputs.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.players.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.players.PlayerCardDimensions
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview
import kotlin.math.floor

/**
 * A single card skeleton whose width and height both come from dimensions.size, with 16dp rounded
 * corners.
 */
@Composable
private fun PlayerCardPlaceholder(
    dimensions: PlayerCardDimensions = PlayerCardDimensions.Default
) {
    BoxPlaceholder(
        modifier = Modifier.size(dimensions.size),
        shape = RoundedCornerShape(16.dp),
    )
}

/**
 * A title bar above a single line of numCards cards; zero or a negative count leaves only the
 * title, since repeat then runs no iterations.
 */
@Composable
fun PlayerCardRowPlaceholder(
    numCards: Int = 4
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 19.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextPlaceholder(
            modifier = Modifier
                .width(122.dp)
                .height(14.dp),
            text = "Team Name Placeholder"
        )
        Spacer(modifier = Modifier.height(19.dp))
        // Unbounded wrapContentWidth lets the row measure wider than its parent, so extra cards
        // run past the edge at full size instead of being squeezed.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.wrapContentWidth(align = Alignment.Start, unbounded = true)
        ) {
            repeat(numCards) {
                PlayerCardPlaceholder()
            }
        }
    }
}

/**
 * Reading LocalConfiguration ties the card count to the current screen width, so a new
 * configuration such as a rotation gives a new count.
 */
@ThemedPreview
@Composable
fun PlayerCardGridRowPlaceholder() {
    // As many compact cards as fit across the screen width less the 32dp horizontal padding
    val numCards = floor((LocalConfiguration.current.screenWidthDp - 32) / PlayerCardDimensions.Compact.size.width.value).toInt()
    // SpaceBetween spreads the leftover width between the cards. For example, a 400dp screen with
    // 120dp cards gives floor(368 / 120) = 3 cards. A screen narrower than one card plus padding
    // gives no cards and an empty row.
    Row(
        modifier = Modifier
            .fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        repeat(numCards) {
            // Compact dimensions here, unlike the Default size used by the titled row.
            PlayerCardPlaceholder(dimensions = PlayerCardDimensions.Compact)
        }
    }
}
