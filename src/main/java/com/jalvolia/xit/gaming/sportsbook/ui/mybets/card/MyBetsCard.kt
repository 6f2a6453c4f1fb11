/*
 * Renders one bet from the my-bets list as a Compose card, driven entirely by a BetState.
 * MyBetsCard turns off ripples, adds a win banner for won bets, then stacks the Content column and
 * a receipt Footer. Expand and collapse are owned by the store behind LocalMyBetsStore. Tapping
 * the card or the View Legs button dispatches ToggleBetCardExpandState with the bet id, and the
 * updated isExpanded comes back in through betState. The title line is an annotated string that
 * joins the bet title, its odds, struck-through old boost odds and coloured new boost odds.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.isTablet
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_20
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_24
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.theme.text_size_10
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.common.DkButton
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalMyBetsStore
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tag
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModel
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.ui.common.row.drawHorizontalFadingEdge
import com.jalvolia.xit.gaming.sportsbook.ui.common.row.Orientation
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.BetStatusModel
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.BetStatusModels
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.BetStatus as BetStatusTag
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.LegColumn
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.LegTracker
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.MyBetsScorecard
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProPreview
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.conditional
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetBoost
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetCombination
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetInfo
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetStatus
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.CashOut
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Info
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.Leg
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.toUpperCase

/**
 * Public entry point for one bet card. The share and scoreboard callbacks pass straight down to
 * Content, but expansion is never handled here. It only changes when the store sends back a new
 * betState.isExpanded.
 */
@Composable
fun MyBetsCard(
    betState: BetState,
    modifier: Modifier = Modifier,
    onScoreboardClicked: (String) -> Unit,
    onShareClicked: (String, String) -> Unit,
) {
    // Actions go to whatever store LocalMyBetsStore supplies, so this composable needs that
    // composition local in scope.
    val dispatch = rememberDispatch(LocalMyBetsStore)

    // A null ripple configuration removes the ripple feedback from every clickable inside: the
    // card itself, the share icon, the View Legs button and the boost row.
    CompositionLocalProvider(
        LocalRippleConfiguration provides null
    ) {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .conditional(betState.isExpandable) {
                    // The whole card is tappable only when isExpandable is true. The tap toggles
                    // expansion in the store for this betId rather than flipping local state.
                    clickable { dispatch(MyBetsActions.ToggleBetCardExpandState(betState.betId)) }
                },
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = dkColors.objects.background2)
        ) {
            // The win banner is added above the content only for Won; every other status type
            // starts directly with Content.
            if (betState.betInfo.status.status == BetState.BetStatusType.Won) {
                WinHeader()
            }
            // The bet title is resolved to a plain String here and reused both for the header text
            // and as the second argument of the share callback.
            Content(
                betInfo = betState.betInfo,
                betId = betState.betId,
                cashOut = betState.cashOut,
                legs = betState.legs,
                isExpanded = betState.isExpanded,
                combinations = betState.combinations,
                betTitle = betState.betInfo.betTitle.asString(),
                onShareClicked = onShareClicked,
                onScoreboardClick = onScoreboardClicked
            )
            // receiptId and description are resolved to strings before Footer, which lays them at
            // opposite ends of one row.
            Footer(betState.receiptId.asString(), betState.description.asString())
        }
    }
}

/**
 * Shows an artwork image faded into the card colour, with the brand logo on the right.
 */
@Composable
private fun WinHeader() {
    // The same colour fills the row and is the fade target, so the faded edge of the image blends
    // seamlessly into the row background.
    val headerBackgroundColor = dkColors.objects.background2
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("Won Header")
            .background(headerBackgroundColor)
            .padding(end = spacingDimensions.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights 1 and 0.35 split the row's width at about 74% for artwork and 26% for the
        // logo. Tablets use Fit so the whole image shows; phones use Crop to fill the height.
        Image(
            painter = painterResource(id = R.drawable.bg_won_asset),
            contentDescription = "Won Bet Header Image",
            modifier = Modifier
                .weight(1f)
                .drawWithContent {
                    // The image must be drawn first so that the gradient is painted over it;
                    // reversing the order would cover the fade with the image.
                    drawContent()
                    // Fade the right half of the image into the header background
                    drawHorizontalFadingEdge(
                        headerBackgroundColor,
                        Orientation.End,
                        size.width / 2
                    )
                },
            alignment = Alignment.CenterStart,
            contentScale = if (isTablet()) ContentScale.Fit else ContentScale.Crop
        )
        // The logo drawable follows the theme's isLight flag, so a theme switch swaps the asset.
        Image(
            painter = painterResource(
                if (dkColors.isLight) R.drawable.dk_sb_logo_light else R.drawable.dk_sb_logo_dark
            ),
            contentDescription = "Sportsbook Logo",
            modifier = Modifier
                .weight(0.35f),
            alignment = Alignment.CenterEnd,
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Builds the body column in a fixed order: header, descriptions, result, wager, boost, leg
 * tracker, scorecard, issue, cash-out button, legs, and share row. Each optional block is emitted
 * only when its value is non-null, so a missing field leaves no empty gap.
 */
@Composable
private fun Content(
    betInfo: BetInfo,
    betId: String,
    cashOut: CashOut?,
    legs: List<Leg>?,
    isExpanded: Boolean = false,
    combinations: List<BetCombination>?,
    betTitle: String,
    onShareClicked: ((String, String) -> Unit)?,
    onScoreboardClick: (String) -> Unit
) {

    Column(
        modifier = Modifier.padding(spacingDimensions.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // BetHeader emits the title row and top description straight into this Column, so they
        // stack with the blocks below.
        BetHeader(
            betTitle,
            betInfo.odds,
            betInfo.status,
            betInfo.topDescription?.asString(),
            betInfo.betBoost,
            getTagModelForBetInfo(betInfo)
        )

        // secondDescription is already a String and is shown as is, unlike the other texts here,
        // which are resolved with asString.
        betInfo.secondDescription?.let { description ->
            Text(
                text = description,
                style = sairaTypography.body3,
                color = dkColors.text.inactiveDefault,
                modifier = Modifier.padding(top = spacingDimensions.xx_small),
            )
        }

        betInfo.resultInfo?.let {
            ResultInfo(
                it,
                modifier = Modifier.padding(top = spacingDimensions.xx_small),
                textStyle = sairaTypography.body3
            )
        }

        // The wager title is always shown; the returns text is added to the same row only when
        // present.
        betInfo.wagerInfo?.let { wagerInfo ->
            WagerInfoView(
                Modifier
                    .padding(top = spacingDimensions.xx_small),
                wagerInfo.title.asString(),
                wagerInfo.returns?.asString()
            )
        }

        // The boost label is resolved from its wrapped text, while the disclaimer is already a
        // String and may be null, which hides the disclaimer row.
        betInfo.betBoost?.let {
            Boost(
                it.boostLabel.asString(),
                modifier = Modifier.padding(
                    top = spacingDimensions.small
                ),
                description = it.boostDisclaimerText
            )
        }

        // The tracker needs both legTracking and its scoreBarEnd. If scoreBarEnd is null, the
        // tracker is skipped even when legTracking is present.
        betInfo.legTracking?.let { legTrackingData ->
            legTrackingData.scoreBarEnd?.let {
                LegTracker(
                    legTrackingData.progressBarEnd,
                    it,
                    legTrackingData.progressBarLabelPosition,
                    legTrackingData.status,
                    modifier = Modifier.padding(
                        top = spacingDimensions.small
                    )
                )
            }
        }


        // Scorecard taps go to the same onScoreboardClick callback that the legs list uses.
        betInfo.teamScore?.let { scoreboard ->
            MyBetsScorecard(
                scoreboard,
                Modifier
                    .padding(top = spacingDimensions.small)
                    .testTag("Scoreboard"),
                onScoreboardClick
            )
        }

        betInfo.issue?.let {
            IssueCard(it.asString(), modifier = Modifier.padding(top = spacingDimensions.small))
        }

        // Only whether cashOut is null matters here. None of its fields are read, and the button
        // title is a fixed literal.
        cashOut?.let {
            DkButton(
                title = "Cash Out",
                clickAction = { },
                modifier = Modifier.padding(top = spacingDimensions.medium)
            )
        }

        // A non-null list, even an empty one, adds the animated legs section and the View Legs
        // button.
        legs?.let {
            // The state is keyed on isExpanded, so each new value from the store recreates it with
            // that value. Because nothing here writes to it, visibility simply follows the store.
            // For example, the store flips false to true, the key changes, the state starts as
            // true, and the legs animate in.
            var expanded by remember(isExpanded) { mutableStateOf(isExpanded) }
            AnimatedVisibility(visible = expanded) {
                LegColumn(
                    legs = it,
                    modifier = Modifier.padding(top = spacingDimensions.small),
                    combinations = combinations,
                    onScoreboardClick = onScoreboardClick
                )
            }
        }

        // hasLegs is tested by nullness, so it matches the condition that adds the legs section
        // above.
        ShareRow(
            betTitle = betTitle,
            betId = betId,
            hasLegs = legs != null,
            isExpanded = isExpanded,
            onShareClicked = onShareClicked
        )
    }
}

/**
 * Shows the wager text and, when present, the returns text 8dp to its right, both in the same
 * style.
 */
@Composable
private fun WagerInfoView(
    modifier: Modifier,
    wagerValue: String,
    settledValue: String?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = wagerValue,
            style = sairaTypography.body2,
            color = dkColors.text.display
        )

        settledValue?.let {
            Spacer(Modifier.size(8.dp))

            Text(
                text = it,
                style = sairaTypography.body2,
                color = dkColors.text.display
            )
        }
    }
}

/**
 * Only SGP and SGPx bets get a tag; any other type returns null, and TitleTopRow then starts the
 * title at the row's edge.
 */
private fun getTagModelForBetInfo(betInfo: BetInfo): TagModel? {
    return when (betInfo.betType) {
        BetInfo.BetType.SGP -> TagModels.sgp
        BetInfo.BetType.SGPx -> TagModels.sgpX
        else -> null
    }
}

/**
 * Places the optional share icon and the View Legs toggle at the bottom of the card.
 */
@Composable
private fun ShareRow(
    betTitle: String,
    betId: String,
    hasLegs: Boolean = false,
    isExpanded: Boolean,
    onShareClicked: ((String, String) -> Unit)?
) {
    val dispatch = rememberDispatch(LocalMyBetsStore)
    // SpaceBetween pushes the icon to the left and the button to the right. When only one of them
    // is present, that one sits at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacingDimensions.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null callback hides the icon completely. On a click, betId comes first and betTitle
        // second.
        onShareClicked?.let {
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = "Share Bet Icon",
                modifier = Modifier
                    .size(sizing_dimen_20)
                    .clickable { onShareClicked(betId, betTitle) },
                tint = dkColors.objects.icon
            )
        }

        // This dispatches the same toggle action as a card tap, so both paths change one expand
        // state in the store.
        if (hasLegs) {
            ViewLegsButton(
                isExpanded,
                modifier = Modifier.testTag("View Legs"),
                onViewLegsClicked = { dispatch(MyBetsActions.ToggleBetCardExpandState(betId)) }
            )
        }
    }
}

/**
 * A pill-shaped toggle whose label and chevron direction reflect isExpanded.
 */
@Composable
private fun ViewLegsButton(
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onViewLegsClicked: () -> Unit
) {
    val buttonText =
        if (isExpanded) stringResource(R.string.hide_legs_label) else stringResource(R.string.view_legs_label)
    // The drawable points up. Expanded uses 0 degrees, which points up for "hide", and collapsed
    // uses 180, which points down. The change animates between the two angles.
    val animatedRotation by animateFloatAsState(
        targetValue = if (isExpanded) 0f else 180f,
        label = "Chevron Rotation Animation"
    )
    val colors =
        CardDefaults.cardColors(
            containerColor = dkColors.objects.drop
        )
    // RoundedCornerShape(45) means 45 percent of the shorter side, so at this fixed height the
    // ends are almost fully round.
    Card(
        modifier = modifier
            .height(sizing_dimen_24)
            .clickable { onViewLegsClicked() },
        shape = RoundedCornerShape(45),
        colors = colors
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = spacingDimensions.x_small)
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The label is upper-cased at display time, whatever case the string resource uses.
            Text(
                text = buttonText.uppercase(),
                style = sairaTypography.body1,
                color = dkColors.text.display
            )

            // Rotation is applied before the size in the modifier chain. The chevron turns about
            // its own centre inside the 8dp box.
            Image(
                painter = painterResource(R.drawable.ic_chevron_up),
                contentDescription = "Chevron Down",
                modifier = Modifier
                    .padding(start = spacingDimensions.xx_small)
                    .rotate(animatedRotation)
                    .size(8.dp),
                colorFilter = ColorFilter.tint(dkColors.text.display)
            )
        }
    }
}

/**
 * Public so other screens can reuse it. The title uses labelColor and the caller's style, while
 * the value is always bold in the score colour, offset slightly to the right.
 */
@Composable
fun ResultInfo(
    resultInfo: Info,
    modifier: Modifier = Modifier,
    labelColor: Color = dkColors.text.display,
    textStyle: TextStyle = sairaTypography.body2
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = resultInfo.title.asString(),
            style = textStyle,
            color = labelColor
        )

        Text(
            text = resultInfo.info,
            style = textStyle,
            color = dkColors.text.score,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = spacingDimensions.xx_small)
        )
    }
}

/**
 * Shows a boost badge with an optional one-line disclaimer and an info icon underneath.
 */
@Composable
private fun Boost(
    label: String,
    modifier: Modifier = Modifier,
    description: String? = null,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Card(
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = dkColors.objects.boost)
        ) {
            // The badge text is upper-cased and limited to one line, so a long label is cut rather
            // than growing the badge's height.
            Text(
                text = label.uppercase(),
                style = sairaTypography.body1,
                color = Color.White,
                maxLines = 1,
                modifier = Modifier
                    .padding(horizontal = spacingDimensions.xx_small)
            )
        }

        if (description != null) {
            Row(
                Modifier
                    .padding(top = spacingDimensions.x_small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = description,
                    style = sairaTypography.body3,
                    color = dkColors.text.inactiveDefault,
                    maxLines = 1
                )

                // The padding comes after the 15dp size, so it is taken from inside that box and
                // the visible icon is smaller than 15dp.
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = "Info Icon",
                    modifier = Modifier
                        .size(15.dp)
                        .padding(start = spacingDimensions.xx_small),
                    tint = dkColors.objects.icon
                )
            }
        }
    }
}

/**
 * Public warning card that spans the full width. Its fill is the score colour at 15% opacity, so
 * the card is a faint tint of that colour.
 */
@Composable
fun IssueCard(
    issue: String,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = dkColors.text.score.copy(alpha = 0.15f)
        ),
    ) {
        Text(
            text = issue,
            style = sairaTypography.body3,
            color = dkColors.text.display,
            modifier = Modifier.padding(spacingDimensions.small).testTag("Issue Card")
        )
    }
}

/**
 * Separated from the body by a full-width divider. It shows the receipt id on the left and the
 * description on the right, both in small inactive text.
 */
@Composable
private fun Footer(
    receiptId: String,
    description: String
) {
    // The background is painted again here, so the footer keeps the card colour under the divider
    // and text.
    Column(
        modifier = Modifier.background(dkColors.objects.background2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = dkColors.objects.divider
        )
        Row(
            modifier = Modifier
                .padding(
                    horizontal = spacingDimensions.medium,
                    vertical = spacingDimensions.small
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = receiptId,
                style = sairaTypography.body3.copy(fontSize = text_size_10),
                color = dkColors.text.inactiveDefault
            )

            Text(
                text = description,
                style = sairaTypography.body3.copy(fontSize = text_size_10),
                color = dkColors.text.inactiveDefault
            )
        }
    }
}

/**
 * Has no layout of its own. It emits the title row and then the optional top description into the
 * caller's Column.
 */
@Composable
private fun BetHeader(
    title: String,
    odds: String?,
    status: BetStatus,
    topDescription: String?,
    betBoost: BetBoost?,
    tagModel: TagModel?
) {
    TitleTopRow(title, odds, status, betBoost, tagModel)

    // The description is limited to three quarters of the width, so it wraps before reaching the
    // area beneath the status tag.
    topDescription?.let {
        Text(
            text = it,
            style = sairaTypography.body3,
            color = dkColors.text.inactiveDefault,
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .padding(vertical = spacingDimensions.xxx_small)
        )
    }

}

/**
 * Lays out an optional bet-type tag, the styled title that takes all remaining width, and the
 * status tag at the end.
 */
@Composable
private fun TitleTopRow(
    titleText: String,
    odds: String?,
    status: BetStatus,
    boost: BetBoost?,
    tagModel: TagModel? = null
) {
    // Boost odds come from the boost object, so a bet without a boost shows only the title and the
    // regular odds.
    val title = getBetTitleWithStyle(
        titleText,
        odds,
        boost?.oldOdds,
        boost?.newOdds,
        dkColors.text.odds
    )
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 6dp top padding pushes the tag down to line up with the title text.
        if (tagModel != null) {
            Tag(
                tagModel,
                modifier = Modifier.padding(start = 0.dp, end = spacingDimensions.x_small, top = 6.dp)
            )
        }
        // Upper-casing the annotated string changes all of its text, odds included, and keeps the
        // span styles set by getBetTitleWithStyle.
        Text(
            text = title.toUpperCase(),
            style = sairaTypography.display4,
            color = dkColors.text.display,
            modifier = Modifier
                .weight(1f)
                .padding(end = spacingDimensions.xx_small),
        )

        BetStatusTag(
            getStatusModel(status.title.asString(), status.status),
            modifier = Modifier.padding(
                start = spacingDimensions.xx_small,
                top = spacingDimensions.xxx_small
            )
        )
    }
}

/**
 * Maps each of the seven status types to the matching style from a BetStatusModels built around
 * the shown text. Because the when is an exhaustive expression, adding a status type requires a
 * new branch here.
 */
private fun getStatusModel(statusText: String, statusType: BetState.BetStatusType): BetStatusModel {
    return when (statusType) {
        BetState.BetStatusType.Lost -> BetStatusModels(statusText).lost
        BetState.BetStatusType.Won -> BetStatusModels(statusText).won
        BetState.BetStatusType.CashOut -> BetStatusModels(statusText).cashOut
        BetState.BetStatusType.Open -> BetStatusModels(statusText).open
        BetState.BetStatusType.Void -> BetStatusModels(statusText).voided
        BetState.BetStatusType.Push -> BetStatusModels(statusText).push
        BetState.BetStatusType.Error -> BetStatusModels(statusText).error
    }
}

/**
 * Builds the title as an AnnotatedString. For example, title "Parlay", odds "+250", oldOdds "+200"
 * and newOdds "+300" give "Parlay  +250  +200  +300", with +200 struck through and +300 in
 * newOddsColor. Any part that is null is skipped along with its leading spaces.
 */
private fun getBetTitleWithStyle(
    title: String,
    odds: String?,
    oldOdds: String?,
    newOdds: String?,
    newOddsColor: Color
): AnnotatedString =
    buildAnnotatedString {
        // The empty SpanStyle leaves the title in the Text's own style.
        withStyle(
            style = SpanStyle()
        ) {
            append(title)
        }
        odds?.let {
            append("  $odds")
        }
        oldOdds?.let {
            // These separating spaces sit outside the strike-through span, so the line covers only
            // the old odds.
            append("  ")
            withStyle(
                style = SpanStyle(textDecoration = TextDecoration.LineThrough)
            ) {
                append(it)
            }
        }
        newOdds?.let {
            // The two leading spaces are inside the coloured span. Because they are blank, the
            // colour shows only on the odds digits.
            withStyle(
                style = SpanStyle(color = newOddsColor)
            ) {
                append("  $newOdds")
            }
        }
    }
