/*
 * Draws shimmering skeleton blocks shaped like a sportsbook market list, for use while real market
 * data is not yet shown. MarketListPlaceholder stacks optional tab and league-name skeletons, then
 * a run of event rows built by MarketListPlaceholderComponent. Only the first row gets the
 * column-key header. Each row pairs two team-name bars with a two-by-three odds grid from
 * OddsPackPlaceholder, followed by a status bar and a one-dp divider. Every bar uses the
 * Accompanist placeholder modifier with skeleton1 as fill and skeleton2 as the shimmer highlight,
 * and no state is kept between calls.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders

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
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OddsComponentPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OddsPackDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OutcomeGroupCorners
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder

/**
 * Entry point for the whole skeleton screen, filling the available space on the theme background.
 */
@Composable
fun MarketListPlaceholder(
    showPrimaryTabs: Boolean = false,
    showSecondaryTabs: Boolean = false,
    showLeagueName: Boolean = true,
    numPlaceholders: Int = 3
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(dkColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Headers are drawn in a fixed order (primary tabs, secondary tabs, league name), and each
        // can be left out independently.
        if(showPrimaryTabs) {
            PrimaryTabsPlaceholder()
        }
        if(showSecondaryTabs) {
            SecondaryTabsPlaceholder()
        }
        if(showLeagueName) {
            MarketListPlaceholderLeagueName()
        }
        // The first row is drawn unconditionally and carries the key header. This means at least
        // one row appears even when numPlaceholders is zero or negative.
        MarketListPlaceholderComponent(
            showKeys = true
        )
        // The range 1..<numPlaceholders adds numPlaceholders minus one more rows, so the default
        // of 3 gives one keyed row plus two plain rows. For a value of 1 or less the range is
        // empty.
        for(i in 1..<numPlaceholders) {
            MarketListPlaceholderComponent(
                showKeys = false
            )
        }
    }
}

/**
 * Preview renders one row without the key header on the theme background, so a single row can be
 * checked on its own.
 */
@Composable
@Preview
fun MarketListPlacholderComponentPreview(
    showPrimaryTabs: Boolean = false,
    showSecondaryTabs: Boolean = false
) {
    Box(
        modifier = Modifier
            .background(dkColors.background),
        contentAlignment = Alignment.TopStart
    ) {
        MarketListPlaceholderComponent(
            showKeys = false
        )
    }
}

/**
 * League-name skeleton: a 122 by 14 dp bar centered vertically in a 52 dp tall strip, inset 16 dp
 * from the sides.
 */
@Composable
fun MarketListPlaceholderLeagueName() {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .height(52.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The placeholder modifier comes before width and height, so the shimmer covers exactly
        // the 122 by 14 dp box and hides the sample text.
        Text(
            text = "Placeholder League Name",
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = dkColors.objects.skeleton1,
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.horizontalShimmer(
                        highlightColor = dkColors.objects.skeleton2
                    )
                )
                .width(122.dp)
                .height(14.dp)
        )
    }
}

/**
 * Key header row: a Day bar at the start and three key bars pushed to the end, with 21 dp of end
 * padding.
 */
@Composable
fun MarketListPlaceholderMarketKeys(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 21.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // Bottom alignment lines up the 10 dp Day bar with the 9 dp key bars, which each carry 1
        // dp of top padding.
        Text(
            text = "Day",
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = dkColors.objects.skeleton1,
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.horizontalShimmer(
                        highlightColor = dkColors.objects.skeleton2
                    )
                )
                .width(80.dp)
                .height(10.dp)
        )
        // The weighted spacer takes all leftover width, which pushes the key bars flush against
        // the end padding.
        Spacer(modifier = Modifier.weight(1.0f))
        // Three key bars, as many as the odds cells in each row of OddsPackPlaceholder.
        for(i in 1..3) {
            Text(
                text = "Key",
                modifier = Modifier
                    .padding(start = 0.dp, top = 1.dp, end = 0.dp, bottom = 0.dp)
                    .placeholder(
                        visible = true,
                        color = dkColors.objects.skeleton1,
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.horizontalShimmer(
                            highlightColor = dkColors.objects.skeleton2
                        )
                    )
                    .width(50.dp)
                    .height(9.dp)
            )
        }
    }
}

/**
 * One event row: optional key header, a 94 dp team-and-odds band, a status bar, then a divider.
 */
@Composable
fun MarketListPlaceholderComponent(
    modifier: Modifier = Modifier,
    showKeys: Boolean = false
) {
    Column(
        modifier = modifier
            .height(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The key header adds a 19 dp gap plus the key row above the usual 16 dp gap. This makes
        // the first row in MarketListPlaceholder taller than the rest.
        if(showKeys) {
            Spacer(modifier = Modifier.height(19.dp))
            MarketListPlaceholderMarketKeys()
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The band height is fixed at 94 dp so both the team column and the odds grid can fill it
        // with fillMaxHeight.
        Row(
            modifier = Modifier
                .height(94.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted team column takes whatever width the unweighted odds pack leaves. After
            // 16 dp padding it has 62 dp of height, and SpaceBetween pins the two 11 dp bars to
            // its top and bottom.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxHeight()
                    .weight(1.0f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // The first team bar has 1 dp of top padding and the second has 1 dp of bottom
                // padding. These mirror each other, so both painted bars sit 1 dp inside the
                // column edges.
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
                            shape = RoundedCornerShape(4.dp),
                            highlight = PlaceholderHighlight.horizontalShimmer(
                                highlightColor = dkColors.objects.skeleton2
                            )
                        )
                        .width(115.dp)
                        .height(10.dp)
                )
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
                            shape = RoundedCornerShape(4.dp),
                            highlight = PlaceholderHighlight.horizontalShimmer(
                                highlightColor = dkColors.objects.skeleton2
                            )
                        )

                        .width(115.dp)
                        .height(10.dp)
                )
            }
            // The odds pack fills the band height with 16 dp side insets. Its own centered
            // arrangement places the grid vertically in the middle of the 94 dp band.
            OddsPackPlaceholder(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .fillMaxHeight()
            )
        }
        // Status-line skeleton, 153 by 10 dp, set 14 dp below the band and 16 dp from the start.
        Text(
            text = "Event status info",
            modifier = Modifier
                .padding(start = 16.dp, top = 14.dp, end = 0.dp, bottom = 0.dp)
                .placeholder(
                    visible = true,
                    color = dkColors.objects.skeleton1,
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.horizontalShimmer(
                        highlightColor = dkColors.objects.skeleton2
                    )
                )
                .width(153.dp)
                .height(10.dp)
        )
        Spacer(modifier = Modifier.height(22.dp))
        // Painting a full-width 1 dp box with the placeholder fill turns it into a divider line
        // under the row.
        Box(
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = dkColors.objects.skeleton1,
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.horizontalShimmer(
                        highlightColor = dkColors.objects.skeleton2
                    )
                )
                .height(1.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Skeleton odds grid of two rows with three cells each, built from OddsComponentPlaceholder.
 */
@Composable
fun OddsPackPlaceholder(
    modifier: Modifier
) {
    // The same OddsPackDimensions.spacing is used between the rows and between cells in a row, so
    // all gaps in the grid are equal.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = OddsPackDimensions.spacing,
            alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
            verticalAlignment = Alignment.Top
        ) {
            // Only the four cells at the grid's outer corners get an OutcomeGroupCorners flag, one
            // per matching corner. The middle cells keep the default.
            OddsComponentPlaceholder(
                outcomeGroupCorners = OutcomeGroupCorners(
                    topStart = true
                ),
            )
            // Middle cell of the top row, given no corner flag.
            OddsComponentPlaceholder()
            OddsComponentPlaceholder(
                outcomeGroupCorners = OutcomeGroupCorners(
                    topEnd = true
                ),
            )
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(OddsPackDimensions.spacing),
            verticalAlignment = Alignment.Top
        ) {
            OddsComponentPlaceholder(
                outcomeGroupCorners = OutcomeGroupCorners(
                    bottomStart = true
                ),
            )
            // Middle cell of the bottom row, also given no corner flag.
            OddsComponentPlaceholder()
            OddsComponentPlaceholder(
                outcomeGroupCorners = OutcomeGroupCorners(
                    bottomEnd = true
                ),
            )
        }
    }
}
