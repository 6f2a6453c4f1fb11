/*
 * Shows a list of selections as rows, each with a team or sport icon and a label, joined by short
 * dashed vertical connectors. When there are more than MAX_SELECTIONS_COLLAPSED selections, only
 * the first three appear until the caller reports the column as expanded, and a footer toggle is
 * added. The caller owns the expanded state: SelectionColumn reads it through isExpandedProvider
 * and passes taps back through onExpanded. SelectionColumnExpansionToggle renders the footer, and
 * its ArrowButton animates a chevron to match the state.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.contentcards

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.common.SelectionModel
import com.jalvolia.xit.gaming.sportsbook.ui.common.image.TeamOrSportIcon
import com.jalvolia.xit.gaming.sportsbook.ui.common.shape.DashedLine
import com.jalvolia.xit.gaming.sportsbook.ui.common.shape.LineOrientation
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

/**
 * Shared by the row icon, the connector box width and the arrow button, so connectors and the
 * toggle arrow line up under the icons.
 */
const val ICON_SIZE = 14
/**
 * Only lists longer than this collapse, so a collapsed column never shows exactly four rows.
 */
const val MAX_SELECTIONS_COLLAPSED = 4

@Composable
fun SelectionColumn(
    modifier: Modifier = Modifier,
    selections: List<SelectionModel>,
    isExpandedProvider: () -> Boolean,
    onExpanded: () -> Unit,
) {
    // Calculate once here instead of within the forEach loop
    val isExpanded = isExpandedProvider()

    // For example, 5 selections are collapsible and show 3 rows until expanded, while 4 selections
    // are not collapsible and show all 4 rows.
    val isCollapsible = selections.size > MAX_SELECTIONS_COLLAPSED
    // Show all selections if not collapsible or expanded, otherwise only the first 3
    val displayedSelections = selections.take(
        if (isCollapsible && !isExpanded) 3 else selections.size
    )

    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        displayedSelections.forEachIndexed { index, selection ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TeamOrSportIcon(
                    teamLogoUrl = selection.teamLogoUrl,
                    sportId = selection.sportId,
                    iconSize = ICON_SIZE.dp
                )

                Spacer(modifier = Modifier.width(9.dp))

                // Passes selectionLabel to orDefault as the fallback for selectionLabelOverride. A
                // lone selection may wrap to two lines; otherwise each label is cut to one line
                // with an ellipsis.
                Text(
                    text = selection.selectionLabelOverride.orDefault(selection.selectionLabel),
                    style = regularTypography.body3,
                    color = dkColors.text.default,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (selections.size == 1) 2 else 1,
                )

            }
            // A non-collapsible list gets connectors only between rows, with none after the last.
            // A collapsible list gets one after every displayed row. The last displayed row's
            // connector is 10 dp tall and leads into the toggle; the others are 3 dp. For example,
            // 6 selections collapsed give connectors of 3, 3 and 10 dp. Expanded, the same list
            // gets five 3 dp connectors and a final 10 dp one.
            if (isCollapsible || index != selections.lastIndex) {
                // Add dashed line connector between items; a collapsible list also gets one before the toggle
                Box(
                    modifier = Modifier
                        .height(
                            if (isCollapsible && index == displayedSelections.lastIndex) {
                                10.dp
                            } else {
                                3.dp
                            }
                        )
                        .width(ICON_SIZE.dp),
                    contentAlignment = Alignment.Center
                ) {
                    DashedLine(orientation = LineOrientation.Vertical)
                }
            }
        }

        // Show expand/collapse footer for collapsible selections
        if (isCollapsible) {
            // Receives the full selection count, not the number of hidden rows, so the label reads
            // the same total in both states.
            SelectionColumnExpansionToggle(
                totalLegs = selections.size,
                isExpanded = isExpanded,
                onExpanded = onExpanded,
            )
        }
    }
}

@Composable
fun SelectionColumnExpansionToggle(
    totalLegs: Int,
    isExpanded: Boolean,
    onExpanded: () -> Unit,
) {
    // The whole row, arrow and text together, is the tap target. A null indication shows no
    // ripple. The interaction source is remembered so it persists across recompositions.
    Row(
        modifier = Modifier
            .offset(y = (-1).dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onExpanded
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ArrowButton(isExpanded = isExpanded)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = buildString {
                // After uppercasing, 6 legs while expanded reads "VIEW LESS (TOTAL 6 LEGS)", and
                // "VIEW ALL (TOTAL 6 LEGS)" while collapsed.
                append(
                    if (isExpanded) "View Less (Total $totalLegs Legs)"
                    else "View All (Total $totalLegs Legs)"
                )
            }.uppercase(),
            modifier = Modifier,
            style = sairaTypography.body1,
            color = dkColors.text.brand,
        )
    }
}

@Composable
private fun ArrowButton(
    isExpanded: Boolean
) {
    Box(
        modifier = Modifier
            .size(ICON_SIZE.dp)
            .background(
                color = dkColors.objects.iconGreen,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Rotates the chevron to 0 degrees when expanded and 180 when collapsed, animating between
        // the two when the state flips.
        val rotationDegree by animateFloatAsState(
            targetValue = if (isExpanded) 0f else 180f,
            label = "view all rotation"
        )
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_small),
            contentDescription =
                if (isExpanded) {
                    // The content description follows the same expanded flag as the rotation, so
                    // the spoken state matches the drawn arrow.
                    stringResource(R.string.expanded_description)
                } else {
                    stringResource(R.string.collapsed_description)
                },
            modifier = Modifier
                .rotate(rotationDegree)
                .size(10.dp),
            colorFilter = ColorFilter.tint(dkColors.objects.selectionArrow),
        )
    }
}
