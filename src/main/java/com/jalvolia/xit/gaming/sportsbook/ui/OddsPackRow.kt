/*
 * Draws one row of a grid of odds buttons, with an optional label and headshot on the left and a
 * chevron that shows or hides extra outcomes. OddsPackRow sets the row height, draws the visible
 * row through OddsPackRowColumns and, when expanded, draws collapsedOutcomes as further rows
 * closed by a divider. OddsPackRowColumns maps each row and column to a flat index into its
 * outcome list, fills gaps with a placeholder and rounds only the outer corners of the group. The
 * caller owns the expanded state: the chevron passes the requested state to onToggleExpand, and
 * the layout changes only when isExpanded comes back changed.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.common.image.PlayerImage
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OddsComponent
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OddsPackDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OutcomeGroupCorners
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.bounceClick
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.SideLabelViewModel

@Suppress("DETEKT.MAGIC_NUMBER")
@Composable
fun OddsPackRow(
    row: Int,
    outcomes: List<OutcomeViewModel>,
    collapsedOutcomes: List<OutcomeViewModel>?,
    cols: Int,
    displayRows: Int,
    modifier: Modifier = Modifier,
    widthFixed: Boolean = false,
    roundTopCorners: Boolean = false,
    roundBottomCorners: Boolean = false,
    isLeftSideImageDisplayed: Boolean = false,
    leftSideLabel: SideLabelViewModel? = null,
    isExpanded: Boolean = false,
    onToggleExpand: (Boolean) -> Unit = { },
) {
    // Collapsed rows keep the standard height. Expanded rows take the minimum intrinsic height of
    // their content, so the stacked extra rows and the divider get room.
    val heightModifier = if (isExpanded) Modifier.height(IntrinsicSize.Min) else Modifier.height(OddsPackDimensions.heightStandard)

    Row(
        modifier = modifier then heightModifier,
        horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
        verticalAlignment = Alignment.Top,
    ) {
        // The label takes the leftover width through weight(1f), and its presence also switches
        // the cells to fixed widths (see widthFixed below), so the odds block keeps a set size
        // next to it.
        if (leftSideLabel != null) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(OddsPackDimensions.heightStandard),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isLeftSideImageDisplayed) {
                    // The headshot bounces on every tap, but the safe call means nothing else
                    // happens when onClick is null.
                    val clickModifier = Modifier.bounceClick(scaleDown = 0.92f) { leftSideLabel.onClick?.invoke() }
                    MarketListingHeadshot(
                        imageUrl = leftSideLabel.imageUrl,
                        modifier = clickModifier,
                    )
                }
                // The label gets bounce feedback only when it has a click handler; otherwise it is
                // plain text.
                Text(
                    text = leftSideLabel.label,
                    modifier = if (leftSideLabel.onClick != null) {
                        Modifier.bounceClick { leftSideLabel.onClick?.invoke() }
                    } else {
                        Modifier
                    },
                    color = dkColors.text.display,
                    style = regularTypography.body4,
                )
            }
        }
        // The visible row and any expanded rows stack here with the same spacing as the cells
        // within a row.
        Column(
            verticalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // When collapsed, the last displayed row closes the group with rounded bottom corners
            OddsPackRowColumns(
                cols = cols,
                row = row,
                roundTopCorners = roundTopCorners,
                roundBottomCorners = roundBottomCorners || (!isExpanded && row == displayRows - 1),
                widthFixed = widthFixed || leftSideLabel != null,
                outcomes = outcomes,
            )

            // Both a null list and an empty list skip the extra rows, so expanding with nothing to
            // show changes only the height modifier.
            if (isExpanded && !collapsedOutcomes.isNullOrEmpty()) {
                // Rounded up, so a partial last row is drawn: 5 collapsed outcomes over 2
                // columns give 3 rows and the empty cell takes a placeholder. coerceAtLeast(1)
                // keeps a zero column count from dividing by zero.
                val columns = cols.coerceAtLeast(1)
                val collapsedRows = (collapsedOutcomes.size + columns - 1) / columns
                // Each extra row indexes collapsedOutcomes from its start, with r counting from 0.
                // No extra row rounds its top corners, because the visible row sits above it, and
                // only the last one rounds its bottom.
                repeat(collapsedRows) { r ->
                    OddsPackRowColumns(
                        cols = cols,
                        row = r,
                        roundTopCorners = false,
                        roundBottomCorners = r == collapsedRows - 1,
                        widthFixed = widthFixed || leftSideLabel != null,
                        outcomes = collapsedOutcomes,
                    )
                }
                // Width is the fixed cell width times cols: three columns give three cell widths,
                // without the spacing between them.
                Divider(
                    modifier = Modifier
                        .width(OddsPackDimensions.widthFixed * cols)
                        .padding(
                            vertical = 8.dp
                        ),
                    color = dkColors.objects.divider,
                )
            }
        }

        // The chevron exists only when collapsedOutcomes is non-null. An empty list still yields a
        // disabled button, so rows with and without extras line up.
        collapsedOutcomes?.let {
            val hasCollapsed = it.isNotEmpty()
            IconButton(
                onClick = { onToggleExpand(!isExpanded) },
                enabled = hasCollapsed,
            ) {
                if (hasCollapsed) {
                    // 0° while expanded leaves the up-chevron as drawn, and 180° while collapsed
                    // turns it to point down. The change animates between the two.
                    val rotation by animateFloatAsState(
                        targetValue = if (isExpanded) 0f else 180f,
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_chevron_up),
                        contentDescription = if (isExpanded) {
                            stringResource(R.string.expanded_description)
                        } else {
                            stringResource(R.string.collapsed_description)
                        },
                        modifier = Modifier
                            .rotate(rotation)
                            .width(14.dp),
                    )
                } else {
                    // Matches the chevron's 14dp width, so the disabled button takes the same
                    // space as an active one.
                    Spacer(modifier = Modifier.width(14.dp))
                }
            }
        }
    }
}

/**
 * Lays out cols cells for one row. The cell at a given row and col reads outcomes[row * cols +
 * col]; row 1, col 2 with three columns reads index 5. An index past the list end gets a
 * placeholder outcome, so every row has exactly cols cells.
 */
@Composable
private fun OddsPackRowColumns(
    cols: Int,
    row: Int,
    roundTopCorners: Boolean,
    roundBottomCorners: Boolean,
    widthFixed: Boolean,
    outcomes: List<OutcomeViewModel>,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
        verticalAlignment = Alignment.Top,
    ) {
        // With cols = 1 the single cell is both left and right, so it can take all four rounded
        // corners.
        repeat(cols) { col ->
            val isLeft = col == 0
            val isRight = col == cols - 1

            // Fixed width gives every cell the same size. Otherwise the cells share the row's
            // width equally through weight.
            val rowModifier = if (widthFixed) {
                Modifier.width(
                    OddsPackDimensions.widthFixed,
                )
            } else {
                Modifier.weight(1f)
            }
            val index = row * cols + col
            // Missing cells are filled with a placeholder outcome
            val outcome = if (index in outcomes.indices) {
                outcomes[index]
            } else {
                OutcomeViewModel.OutcomeUtil.default()
            }

            OddsComponent(
                model = outcome,
                modifier = rowModifier,
                outcomeGroupCorners = OutcomeGroupCorners(
                    topStart = roundTopCorners && isLeft,
                    topEnd = roundTopCorners && isRight,
                    bottomEnd = roundBottomCorners && isRight,
                    bottomStart = roundBottomCorners && isLeft
                ),
            )
        }
    }
}


/**
 * Draws a circular headshot of the given size: a coloured disc behind the player image. The
 * default_player drawable serves as both the placeholder and the error image.
 */
@Composable
fun MarketListingHeadshot(
    imageUrl: String? = null,
    modifier: Modifier = Modifier,
    playerHeadshotSize: PlayerHeadshotSize = PlayerHeadshotSize.Small,
    ) {
    Box(
        modifier = modifier
            .size(playerHeadshotSize.size)
            .clip(CircleShape),
        contentAlignment = Alignment.BottomCenter
    ) {
        // This box is declared before the image, so it draws first and fills the clipped circle
        // behind the picture.
        Box(
            modifier = Modifier
                .background(dkColors.objects.favoriteButton)
                .fillMaxSize(),
        )
        PlayerImage(
            source = imageUrl,
            size = playerHeadshotSize.size,
            placeholderId = R.drawable.default_player,
            errorId = R.drawable.default_player,
        )
    }
}
