/*
 * Builds skeleton layouts for a market list out of box and text placeholder shapes.
 * MarketListPlaceholder stacks a fixed number of ListItemPlaceholder rows in a LazyColumn, with
 * dividers between them. Each row splits into a weighted left side, holding a circle and two text
 * bars, and a right side sized to its content, holding a small rounded box and
 * SelectionButtonContainerPlaceholder. Padding and gaps come from the theme's spacingDimensions,
 * and the previews wrap each composable in GamingTheme.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.common.Divider
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.annotation.NexusOneThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.annotation.TabletThemedPreview

/**
 * Number of skeleton rows MarketListPlaceholder draws; it is visible across the module.
 */
internal const val PLACEHOLDER_LIST_ITEM_SIZE = 15

@Composable
fun MarketListPlaceholder() =
    LazyColumn(
        contentPadding = PaddingValues(top = spacingDimensions.x_small),
    ) {
        // Only this list's size and indices matter, because the underscore parameter ignores each
        // element.
        val placeholders = List(PLACEHOLDER_LIST_ITEM_SIZE) { 0 }
        itemsIndexed(placeholders){ index, _ ->
            ListItemPlaceholder()
            // With 15 rows, lastIndex is 14, so dividers follow indices 0 to 13: 14 dividers
            // between rows and none after the last.
            if (index < placeholders.lastIndex) {
                Divider(modifier = Modifier.padding(horizontal = spacingDimensions.medium))
            }
        }
    }

@Composable
fun ListItemPlaceholder() =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)
            .padding(
                horizontal = spacingDimensions.medium,
                vertical = spacingDimensions.small
            ),
        horizontalArrangement = Arrangement.spacedBy(
            spacingDimensions.xx_small,
            Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LeftSideRow()
        RightSideRow()
    }

/**
 * Weight 1f gives this side the width left after RightSideRow is measured, so the right side keeps
 * its natural size and the left side shrinks on narrow screens.
 */
@Composable
private fun RowScope.LeftSideRow() =
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.spacedBy(
            10.dp,
            Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BoxPlaceholder(
            modifier = Modifier
                .size(
                    42.dp
                )
                .clip(CircleShape)
        )
        // End padding keeps the text bars clear of the right side. The subtitle's 0.5 fraction is
        // half the width this column is given, not half the row.
        Column(
            modifier = Modifier.padding(
                end = spacingDimensions.medium
            ),
            verticalArrangement = Arrangement.spacedBy(
                spacingDimensions.xxx_small
            ),
            horizontalAlignment = Alignment.Start
        ) {
            TextPlaceholder(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .height(height = 11.dp)
            )
            // Subtitle
            TextPlaceholder(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.5f)
                    .height(height = 9.dp)
            )
        }
    }

@Composable
private fun RightSideRow() =
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(
            spacingDimensions.x_small,
            Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box is a fixed 35 by 20 dp, with corners rounded by the theme's xxx_small spacing
        // step.
        BoxPlaceholder(
            modifier = Modifier
                .width(35.dp)
                .height(height = 20.dp),
            shape = RoundedCornerShape(spacingDimensions.xxx_small),
        )
        SelectionButtonContainerPlaceholder()
    }


/**
 * Renders a single row on each of the three preview devices, inside GamingTheme.
 */
@NexusOneThemedPreview
@Pixel7ProThemedPreview
@TabletThemedPreview
@Composable
private fun ListItemPlaceholderPreview() =
    GamingTheme {
        ListItemPlaceholder()
    }

/**
 * Previews the full 15-row list with dividers on the same three devices.
 */
@NexusOneThemedPreview
@Pixel7ProThemedPreview
@TabletThemedPreview
@Composable
private fun BetStackPlaceholderPreview() =
    GamingTheme {
        MarketListPlaceholder()
    }
