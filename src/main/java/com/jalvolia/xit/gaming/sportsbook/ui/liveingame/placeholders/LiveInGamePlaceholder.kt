/*
 * Builds the shimmering skeleton shown in place of the live in-game event list while it loads.
 * LiveInGamePlaceholder stacks optional tab bars, a league-name bar and three event rows, and only
 * the first row gets the market-key header. Each event row pairs a column of two team-name bars
 * with a two-by-three grid of odds placeholders, then adds a status bar and a 1dp divider. Every
 * bar is a Text sized by fixed width and height modifiers, with the accompanist placeholder
 * modifier drawn over it. Because of that, the sample strings never show and their length never
 * changes the layout.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.liveingame.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.PrimaryTabsPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.SecondaryTabsPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.horizontalShimmer
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OddsComponentPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OddsPackDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OutcomeGroupCorners
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder

/**
 * Top-level loading screen. Both flags default to false, so the tab placeholders appear only when
 * a caller asks for them.
 */
@Composable
fun LiveInGamePlaceholder(
    showPrimaryTabs: Boolean = false,
    showSecondaryTabs: Boolean = false
) {
    // fillMaxSize with the theme background keeps the area below the three fixed-height rows
    // painted instead of transparent.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = dkColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The primary tabs are always placed above the secondary tabs when both are shown.
        if (showPrimaryTabs) {
            PrimaryTabsPlaceholder()
        }

        if (showSecondaryTabs) {
            SecondaryTabsPlaceholder()
        }

        LiveInGamePlaceholderLeagueName()

        // Only this first row shows the key header, matching a list where the market keys appear
        // once above the events. Traced through LiveInGamePlaceholderComponent, this row is 186dp
        // tall and the next two are 157dp each.
        LiveInGamePlaceholderComponent(
            showKeys = true
        )

        LiveInGamePlaceholderComponent()
        LiveInGamePlaceholderComponent()
    }
}

/**
 * Preview renders a single row without keys. The Box has no size modifier, so it wraps the row on
 * the theme background.
 */
@Preview
@Composable
fun LiveInGamePlaceholderComponentPreview(
    showPrimaryTabs: Boolean = false,
    showSecondaryTabs: Boolean = false
) {
    Box(
        modifier = Modifier
            .background(color = dkColors.background),
        contentAlignment = Alignment.TopStart
    ) {
        LiveInGamePlaceholderComponent(
            showKeys = false
        )
    }
}

/**
 * A 52dp-tall box with 16dp side padding centres a 122 by 14dp bar vertically, leaving 19dp above
 * and below it.
 */
@Composable
fun LiveInGamePlaceholderLeagueName() {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(height = 52.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = "Placeholder League Name",
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = dkColors.objects.skeleton1,
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.horizontalShimmer(
                        dkColors.objects.skeleton2
                    )
                )
                .width(width = 122.dp)
                .height(height = 14.dp)
        )
    }
}

/**
 * Header row with a day bar on the left and the key bars pushed to the right edge. Its height is
 * 10dp: the day bar is 10dp, and each key bar is 9dp plus 1dp of top padding.
 */
@Composable
fun LiveInGamePlaceholderMarketKeys(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(start = 16.dp, top = 0.dp, end = 21.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = "Day",
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = dkColors.objects.skeleton1,
                    shape = RoundedCornerShape(
                        4.dp
                    ),
                    highlight = PlaceholderHighlight.horizontalShimmer(dkColors.objects.skeleton2)
                )
                .width(80.dp)
                .height(10.dp)
        )

        // The weighted spacer takes all the leftover width. Because spacedBy puts 12dp between
        // every child, the spacer also gets a 12dp gap on each side.
        Spacer(modifier = Modifier.weight(1f))

        // The range 1..<4 excludes 4, so this draws three key bars, the same count as the odds
        // placeholders in each row of OddsPackPlaceholder. The three bars take 3 × 50 + 2 × 12 =
        // 174dp before the 21dp end padding.
        for (i in 1..<4) {
            Text(
                text = "Key",
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 1.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .placeholder(
                        visible = true,
                        color = dkColors.objects.skeleton1,
                        shape = RoundedCornerShape(
                            4.dp
                        ),
                        highlight = PlaceholderHighlight.horizontalShimmer(dkColors.objects.skeleton2)
                    )
                    .width(50.dp)
                    .height(9.dp)
            )
        }
    }
}


/**
 * One event row. Without keys it stacks 16 + 94 + (14 + 10) + 22 + 1 = 157dp, and showKeys adds 19
 * + 10 = 29dp for a total of 186dp.
 */
@Composable
fun LiveInGamePlaceholderComponent (
    modifier: Modifier = Modifier,
    showKeys: Boolean = false
) {
    // IntrinsicSize.Max sizes the column from its children's intrinsic heights rather than letting
    // it stretch to the parent.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 19dp gap sits above the key header, and the fixed 16dp spacer below still separates
        // the header from the teams.
        if (showKeys) {
            Spacer(modifier = Modifier.height(19.dp))
            LiveInGamePlaceholderMarketKeys()
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The fixed 94dp height is the bound that both children's fillMaxHeight resolves against.
        Row(
            modifier = Modifier
                .height(94.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Weighted children are measured after unweighted ones, so the odds pack takes its
            // width first and the team column gets the rest. SpaceBetween sends the two bars to
            // the top and bottom: 94 − 32dp padding leaves 62dp, and two 11dp bars leave a 40dp
            // gap between them.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // This 1dp top padding mirrors the 1dp bottom padding on the second team bar, so
                // both bars sit 1dp in from the column's inner edges.
                Text(
                    text = "Team Name",
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 1.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .placeholder(
                            visible = true,
                            color = dkColors.objects.skeleton1,
                            shape = RoundedCornerShape(
                                4.dp
                            ),
                            highlight = PlaceholderHighlight.horizontalShimmer(dkColors.objects.skeleton2)
                        )
                        .width(115.dp)
                        .height(10.dp))

                Text(
                    text = "Team Name",
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 1.dp
                        )
                        .placeholder(
                            visible = true,
                            color = dkColors.objects.skeleton1,
                            shape = RoundedCornerShape(
                                4.dp
                            ),
                            highlight = PlaceholderHighlight.horizontalShimmer(dkColors.objects.skeleton2)
                        )
                        .width(115.dp)
                        .height(10.dp))
            }

            // fillMaxHeight gives the pack the full 94dp, so its CenterVertically arrangement
            // centres the two odds rows beside the team bars.
            OddsPackPlaceholder(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxHeight(),
            )
        }

        // The start padding of 16dp lines this bar up with the team bars above it.
        Text(
            text = "Event status info",
            modifier = Modifier
                .padding(top = 14.dp, start = 16.dp, end = 0.dp, bottom = 0.dp)
                .placeholder(
                    visible = true,
                    color = dkColors.objects.skeleton1,
                    shape = RoundedCornerShape(
                        4.dp
                    ),
                    highlight = PlaceholderHighlight.horizontalShimmer(dkColors.objects.skeleton2)
                )
                .width(153.dp)
                .height(10.dp)
        )

        Spacer(modifier = Modifier.height(22.dp))

        // A 1dp full-width placeholder box acts as the divider that closes each event row.
        Box(modifier = Modifier
            .placeholder(
                visible = true,
                color = dkColors.objects.skeleton1,
                shape = RoundedCornerShape(
                    4.dp
                ),
                highlight = PlaceholderHighlight.horizontalShimmer(dkColors.objects.skeleton2)
            )
            .height(1.dp)
            .fillMaxWidth()
        )
    }
}

/**
 * Two rows of three odds placeholders. The modifier has no default because the caller must supply
 * the height this column centres its rows within.
 */
@Composable
fun OddsPackPlaceholder(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            OddsPackDimensions.spacing,
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(
                OddsPackDimensions.spacing
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // Only the first and last cell of each row pass an OutcomeGroupCorners with one flag
            // set. The middle cells use the default arguments of OddsComponentPlaceholder.
            OddsComponentPlaceholder(
                outcomeGroupCorners = OutcomeGroupCorners(
                    topStart = true
                ),
            )
            OddsComponentPlaceholder()
            OddsComponentPlaceholder(
                outcomeGroupCorners = OutcomeGroupCorners(
                    bottomStart = true
                ),
            )
        }

        // The second row repeats the first but sets a different corner flag on each end cell.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(
                OddsPackDimensions.spacing
            ),
            verticalAlignment = Alignment.Top,
        ) {
            OddsComponentPlaceholder(
                outcomeGroupCorners = OutcomeGroupCorners(
                    bottomEnd = true
                ),
            )
            OddsComponentPlaceholder()
            OddsComponentPlaceholder(
                outcomeGroupCorners = OutcomeGroupCorners(
                    topEnd = true
                ),
            )
        }
    }
}
