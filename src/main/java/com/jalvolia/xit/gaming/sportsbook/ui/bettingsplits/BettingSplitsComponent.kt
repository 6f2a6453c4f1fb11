/*
 * Renders a tappable card that shows how bets on one event are split between two participants.
 * BettingSplitsComponent holds the expanded flag, and a tap anywhere on the card toggles it.
 * BetSplitHeader always draws both teams with a headline percentage and a rotating chevron.
 * BettingSplitsBody is composed only while the card is expanded. It draws one BetSplit row per
 * market whose two percent strings are both present. Each row turns the first participant's
 * percent into a proportional two-colour bar via parsePercentageValue. The second participant's
 * mirrored layout comes from forcing a right-to-left layout direction on the same composables.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.bettingsplits

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.MarketType
import com.jalvolia.xit.gaming.sportsbook.model.bettingsplits.BetSplitMarketModel
import com.jalvolia.xit.gaming.sportsbook.model.bettingsplits.BetSplitModel
import com.jalvolia.xit.gaming.sportsbook.model.bettingsplits.BetSplitOutcomeType
import com.jalvolia.xit.gaming.sportsbook.model.bettingsplits.BetSplitParticipantModel
import com.jalvolia.xit.gaming.sportsbook.model.bettingsplits.BetSplitSelectionModel
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero
import java.util.Locale

/**
 * Edge length of each team logo in the header, used for both width and height.
 */
private val logoImageSize = 16.dp

// Preview Models
private val moneylineData = BetSplitMarketModel(
    lines = listOf(
        BetSplitSelectionModel(
            outcomeType = BetSplitOutcomeType.Home,
            betPercent = "64%",
            betMoneyPercent = "84%",
            line = ""
        ),
        BetSplitSelectionModel(
            outcomeType = BetSplitOutcomeType.Away,
            betPercent = "36%",
            betMoneyPercent = "16%",
            line = ""
        ),
    ),
)

/**
 * Spread fixture whose selections carry display lines, so the preview shows text beside each
 * percentage.
 */
private val spreadData = BetSplitMarketModel(
    lines = listOf(
        BetSplitSelectionModel(
            outcomeType = BetSplitOutcomeType.Home,
            betPercent = "38%",
            betMoneyPercent = "84%",
            line = "BOS -3.5"
        ),
        BetSplitSelectionModel(
            outcomeType = BetSplitOutcomeType.Away,
            betPercent = "62%",
            betMoneyPercent = "16%",
            line = "ATL +3.5"
        ),
    ),
)

/**
 * Totals fixture; the Home and Away outcome types hold the over and under selections here.
 */
private val totalsData = BetSplitMarketModel(
    lines = listOf(
        BetSplitSelectionModel(
            outcomeType = BetSplitOutcomeType.Home,
            betPercent = "72%",
            betMoneyPercent = "84%",
            line = "Over 101.5"
        ),
        BetSplitSelectionModel(
            outcomeType = BetSplitOutcomeType.Away,
            betPercent = "28%",
            betMoneyPercent = "16%",
            line = "Under 101.5"
        ),
    ),
)

/**
 * Sample model for the preview, with two participants, three markets keyed by MarketType and a
 * long-form and short name per team.
 */
private val previewBetSlipModel = BetSplitModel(
    eventId = "123",
    marketId = "234",
    betSplitParticipant1Model = BetSplitParticipantModel(
        team = "Celtics",
        teamShortName = "BOS",
        teamLogo = "https://sportsbook.example/static/logos/teams/nba/BOS.png"
    ),
    betSplitParticipant2Model = BetSplitParticipantModel(
        team = "Hawks",
        teamShortName = "ATL",
        teamLogo = "https://sportsbook.example/static/logos/teams/nba/ATL.png"
    ),
    isSplitExpanded = true,
    splitData = mapOf(
        MarketType.Moneyline to moneylineData,
        MarketType.Spread to spreadData,
        MarketType.Total to totalsData,
    )
)

/**
 * Entry point for the splits card; the caller supplies the model and the card manages its own
 * expand state.
 */
@Composable
fun BettingSplitsComponent(
    model: BetSplitModel,
) {
    // Starts collapsed on first composition and lives only in this composable, so each new
    // instance of the card opens closed.
    var isExpanded by remember {
        mutableStateOf(false)
    }
    // Remembered so the clickable modifier keeps one interaction source across recompositions;
    // together with a null indication it gives a tap with no ripple.
    val source = remember {
        MutableInteractionSource()
    }

    // Modifier order matters here. The outer 16dp padding is a margin outside the rounded
    // background. The tap area and size animation cover the background box. The inner 16/12dp
    // padding sits between that box and the content.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(dkColors.objects.background2, RoundedCornerShape(12.dp))
            .animateContentSize()
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = { isExpanded = !isExpanded }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        BetSplitHeader(model, isExpanded)
        // Adding or removing the body changes the column height, which animateContentSize then
        // animates.
        if (isExpanded)
            BettingSplitsBody(model)
    }
}


/**
 * Shows up to three market rows in the fixed order moneyline, spread, totals, taken from the
 * model's per-participant percent fields.
 */
@Composable
private fun BettingSplitsBody(
    model: BetSplitModel,
) {
    // Padding is start, top, end, bottom: 16dp separates the body from the header, 4dp closes the
    // bottom.
    Column(
        modifier = Modifier.padding(0.dp, 16.dp, 0.dp, 4.dp),
    ) {
        // MONEYLINE
        model.betSplitParticipant1MoneylineBetPercent?.takeIf { it.isNotEmpty() }?.let { p1Moneyline ->
            model.betSplitParticipant2MoneylineBetPercent?.takeIf { it.isNotEmpty() }?.let { p2Moneyline ->
                BetSplit(
                    type = MarketType.Moneyline,
                    homeBetPercent = p1Moneyline,
                    awayBetPercent = p2Moneyline,
                )
            }
        }

        // SPREAD
        model.betSplitParticipant1SpreadBetPercent?.takeIf { it.isNotEmpty() }?.let { p1Spread ->
            model.betSplitParticipant2SpreadBetPercent?.takeIf { it.isNotEmpty() }?.let { p2Spread ->
                Spacer(modifier = Modifier.height(12.dp))
                // A market row appears only when both participants' percents are non-null and
                // non-empty. The 12dp spacer is emitted with the spread row itself, so without a
                // moneyline row the spread row still gets a top gap.
                BetSplit(
                    type = MarketType.Spread,
                    homeBetPercent = p1Spread,
                    homeBetLine = model.betSplitParticipant1SpreadBetslipLine,
                    awayBetPercent = p2Spread,
                    awayBetLine = model.betSplitParticipant2SpreadBetslipLine
                )
            }
        }

        // Totals
        model.betSplitParticipant1TotalBetPercent?.takeIf { it.isNotEmpty() }?.let { p1Total ->
            model.betSplitParticipant2TotalBetPercent?.takeIf { it.isNotEmpty() }?.let { p2Total ->
                Spacer(modifier = Modifier.height(12.dp))
                // Totals follow the same both-present rule and carry their own leading spacer,
                // like the spread row.
                BetSplit(
                    type = MarketType.Total,
                    homeBetPercent = p1Total,
                    homeBetLine = model.betSplitParticipant1TotalBetslipLine,
                    awayBetPercent = p2Total,
                    awayBetLine = model.betSplitParticipant2TotalBetslipLine
                )
            }
        }
    }
}

/**
 * One market row: first participant on the left, the market label centred and the second
 * participant mirrored on the right, with the split bar below.
 */
@Composable
private fun BetSplit(
    type: MarketType,
    homeBetPercent: String,
    homeBetLine: String? = null,
    awayBetPercent: String,
    awayBetLine: String? = null,
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(), verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TeamBetLine(
                betPercentage = homeBetPercent,
                betLine = homeBetLine,
                reversed = false
            )

            // The market's value string serves as the visible label between the two sides.
            Text(
                text = type.value,
                style = regularTypography.caption,
                color = dkColors.text.activeSecondary
            )

            TeamBetLine(
                betPercentage = awayBetPercent,
                betLine = awayBetLine,
                reversed = true
            )
        }
        // Gap between the text row and the bar.
        Spacer(modifier = Modifier.height(8.dp))
        // Only the first participant's percent sizes the bar; the second participant's share is
        // whatever width is left, not the value passed as awayBetPercent.
        BetSplitBar(participant1Percentage = homeBetPercent)
    }
}

/**
 * Draws two 6dp rounded segments separated by a 3dp gap. The outer corners are rounder than the
 * inner ones, so the pair reads as one split bar.
 */
@Composable
private fun BetSplitBar(participant1Percentage: String) {
    // For "64%" this is 0.64, so the primary segment takes 64% of the row width.
    val parsedPercentage = parsePercentageValue(participant1Percentage)
    val smallCornerRadius = 1.dp
    val largeCornerRadius = 3.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // fillMaxWidth with a fraction sizes this box against the full row width, before the
        // spacer is counted.
        Box(
            modifier = Modifier
                .fillMaxWidth(parsedPercentage)
                .height(6.dp)
                .background(
                    dkColors.objects.betSlipBarPrimary,
                    shape = RoundedCornerShape(
                        topStart = largeCornerRadius,
                        topEnd = smallCornerRadius,
                        bottomEnd = smallCornerRadius,
                        bottomStart = largeCornerRadius,
                    )
                )
        )
        Spacer(modifier = Modifier.width(3.dp))
        // The row measures children in order, so this full-width box takes only the width left
        // after the primary segment and the 3dp spacer.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .background(
                    dkColors.objects.betSlipBarSecondary,
                    shape = RoundedCornerShape(
                        topStart = smallCornerRadius,
                        topEnd = largeCornerRadius,
                        bottomEnd = largeCornerRadius,
                        bottomStart = smallCornerRadius,
                    )
                )
        )
    }
}

/**
 * Turns a string such as "38%" into a fraction for fillMaxWidth. Trailing percent signs are
 * trimmed, the number is parsed and then divided by 100: "38%" becomes "38", then 38f, then 0.38.
 */
private fun parsePercentageValue(percenageRaw: String): Float {
    val cleanString = percenageRaw.trimEnd('%')
    // Text that fails to parse, such as an empty string or "N/A", gives null from toFloatOrNull,
    // and that null is handed to orZero.
    return cleanString.toFloatOrNull()?.div(100f).orZero()
}

/**
 * Shows a bold percentage followed by an optional line. When reversed, the row is laid out right
 * to left, so the percentage sits at the outer right edge with the line to its left.
 */
@Composable
private fun TeamBetLine(
    betPercentage: String,
    betLine: String?,
    reversed: Boolean = false
) {
    // Switching layout direction mirrors the child order and alignment without needing a second
    // copy of the row.
    CompositionLocalProvider(
        LocalLayoutDirection provides if (reversed) LayoutDirection.Rtl else LayoutDirection.Ltr
    ) {
        Row(
            modifier = Modifier.wrapContentWidth(if (reversed) Alignment.End else Alignment.Start),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = betPercentage,
                style = sairaTypography.body1.copy(
                    fontWeight = FontWeight.Bold
                ),
                color = dkColors.text.default,
            )

            // Only a non-empty line gets the 6dp gap and caption, so moneyline rows show the
            // percentage alone.
            if (!betLine.isNullOrEmpty()) {
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = betLine,
                    style = regularTypography.caption,
                    color = dkColors.text.activeSecondary
                )
            }
        }
    }
}

/**
 * Header row with the first team, the centred "% of bets placed" label with chevron, and the
 * mirrored second team. IntrinsicSize.Min caps the row height at the tallest child's minimum
 * intrinsic height.
 */
@Composable
private fun BetSplitHeader(
    model: BetSplitModel,
    isExpanded: Boolean
) {
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The headline figure is the moneyline percent, with the spread percent passed to
        // orDefault as the alternative.
        BetSplitTeam(
            model = model.betSplitParticipant1Model,
            teamBetPercentage = model.betSplitParticipant1MoneylineBetPercent.orDefault(model.betSplitParticipant1SpreadBetPercent),
            reversed = false
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "% of bets placed",
                style = regularTypography.caption,
                color = dkColors.text.activeSecondary
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Animates between 0° when expanded and 180° when collapsed, so the chevron flips over
            // on each toggle instead of jumping.
            val rotationAngle by animateFloatAsState(
                targetValue = if (isExpanded) 0f else 180f
            )
            // The content description follows the same flag as the rotation, so the accessibility
            // text matches the visible state.
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_small),
                contentDescription = if (isExpanded) stringResource(R.string.expanded_description) else stringResource(
                    R.string.collapsed_description
                ),
                modifier = Modifier.rotate(rotationAngle),
                colorFilter = ColorFilter.tint(dkColors.objects.icon)
            )
        }

        // The second team is mirrored with reversed = true and uses its own moneyline and spread
        // percents in the same way.
        BetSplitTeam(
            model = model.betSplitParticipant2Model,
            teamBetPercentage = model.betSplitParticipant2MoneylineBetPercent.orDefault(model.betSplitParticipant2SpreadBetPercent),
            reversed = true
        )
    }
}

/**
 * Shows an optional logo, the upper-cased short name and a percentage. reversed flips the row to
 * right-to-left for the right-hand team.
 */
@Composable
private fun BetSplitTeam(
    model: BetSplitParticipantModel,
    teamBetPercentage: String?,
    reversed: Boolean = false
) {
    CompositionLocalProvider(
        LocalLayoutDirection provides if (reversed) LayoutDirection.Rtl else LayoutDirection.Ltr
    ) {
        Row(
            modifier = Modifier.wrapContentWidth(if (reversed) Alignment.End else Alignment.Start),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The logo and its trailing spacer are both skipped when the URL is null or empty, so
            // the name starts at the edge with no gap.
            if (!model.teamLogo.isNullOrEmpty()) {
                RemoteImage(
                    url = model.teamLogo,
                    modifier = Modifier.size(logoImageSize),
                    contentScale = ContentScale.Inside,
                )

                Spacer(modifier = Modifier.width(6.dp))
            }

            // Locale.ROOT keeps the upper-casing independent of the device locale, for example
            // avoiding Turkish dotted-i rules.
            Text(
                text = model.teamShortName.uppercase(Locale.ROOT),
                style = sairaTypography.body1.copy(fontWeight = FontWeight.Bold),
                color = dkColors.text.default,
            )

            Spacer(modifier = Modifier.width(4.dp))
            // A null percentage renders as empty text, so the name and spacer still show.
            Text(
                text = teamBetPercentage ?: "",
                style = sairaTypography.body1.copy(fontWeight = FontWeight.Bold),
                color = dkColors.text.default,
            )
        }
    }
}

/**
 * Renders the card at a phone-like 360dp width with the sample model.
 */
@Preview
@Composable
private fun BetSplitPreview() {
    Box(
        modifier = Modifier.width(360.dp)
    ) {
        BettingSplitsComponent(previewBetSlipModel)
    }
}

/**
 * Exposes the same sample model used by the preview to callers outside this file.
 */
fun getPreviewBetSlipModel(): BetSplitModel {
    return previewBetSlipModel
}
