/*
 * Draws the progressive parlay header card from a ProgressiveHeaderState. The card shows either a
 * loading skeleton or a loaded layout made of a title row, a rules area and an animated footer.
 * State flows down through private composables. The info icon sends its action to the league page
 * store, and the pay table link sends its actions to the bottom sheet store; both stores come from
 * composition locals. Several composables keep a remembered copy of the last value, updated in
 * SideEffect after each committed composition. Sliding text uses that copy to choose a direction,
 * and exiting footer blocks use it so they still have text while they animate out.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.shapes
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalLeaguePageStore
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetActions
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBottomSheetBuilder
import com.jalvolia.xit.gaming.sportsbook.ui.common.AnimatedSlidingText
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tag
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet.LocalGamingBottomSheetStore
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.annotation.FontScalePreviews
import com.jalvolia.xit.gaming.sportsbook.util.annotation.LongThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.pluralResource
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.FooterState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.ProgressiveHeaderState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.RuleState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.RuleViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.RulesState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.TitleState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.OddsViewState
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.TextCaption

@Composable
fun ProgressiveCard(progressiveHeaderState: ProgressiveHeaderState, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(spacingDimensions.small),
        colors = CardDefaults.cardColors(containerColor = dkColors.objects.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = spacingDimensions.xx_small)
    ) {
        when (progressiveHeaderState) {
            is ProgressiveHeaderState.Loaded -> ProgressiveCardLoaded(progressiveHeaderState)
            is ProgressiveHeaderState.Loading -> ProgressiveCardPlaceholder(progressiveHeaderState)
        }
    }
}

@Composable
private fun ProgressiveCardLoaded(loaded: ProgressiveHeaderState.Loaded) {
    Column(
        modifier = Modifier.padding(vertical = spacingDimensions.x_small),
        verticalArrangement = Arrangement.spacedBy(spacingDimensions.x_small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // run brings titleState, rulesState and footerState into scope, so the body below reads
        // them unqualified.
        loaded.run {
            // MoreNeeded uses the plain title. ParlayPicked formats its picksAmount into the title
            // resource, for example 4 picks gives the four-pick title string.
            val title = when (titleState) {
                TitleState.MoreNeeded -> stringResource(R.string.progressive_parlay_card_header_title)
                is TitleState.ParlayPicked -> stringResource(R.string.progressive_parlay_card_header_title_with_picks, titleState.picksAmount)
            }
            ProgressiveHeader(title)
            ProgressiveCardContent(rulesState)
            // The footer stays composed while it animates out. During that exit it is recomposed
            // with the Hidden state, which is why the footer blocks below fall back to their
            // remembered text.
            AnimatedVisibility(visible = footerState !is FooterState.Hidden) {
                ProgressiveFooter(footerState)
            }
        }
    }
}

@Composable
private fun ProgressiveHeader(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacingDimensions.medium),
        horizontalArrangement = Arrangement.spacedBy(spacingDimensions.x_small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Tag(tagModel = TagModels.prog)

        // weight(1f) gives the title whatever width the tag and info icon leave. Long titles are
        // uppercased and cut to one ellipsized line. The test tag is the handle UI tests use to
        // find this text.
        Text(
            modifier = Modifier
                .weight(1f)
                .animateContentSize()
                .testTag("progressive_parlay_header_title_text"),
            text = title.uppercase(),
            color = dkColors.text.default,
            style = sairaTypography.header2,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        InfoButton()
    }
}

@Composable
private fun InfoButton() {
    val dispatcher = rememberDispatch(LocalLeaguePageStore)
    // Passing a remembered interaction source with a null indication makes the icon clickable
    // without showing any press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Image(
        modifier = Modifier
            .size(spacingDimensions.medium)
            .clickable(interactionSource, null) {
                // Only dispatches the tutorial action. Whatever opens the tutorial is handled by
                // the league page store that receives it.
                dispatcher(ProgressiveParlayActions.ClickProgressiveParlayTutorial)
            },
        painter = painterResource(id = R.drawable.ic_progressive_info),
        contentDescription = "Progressive Parlay Info"
    )
}

@Composable
private fun ProgressiveCardContent(
    state: RulesState,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        // MoreNeeded shows the count of picks still missing. ParlayPicked shows one column per
        // rule with its payout.
        when (state) {
            is RulesState.MoreNeeded -> MoreNeededMessage(state.picksAmount)
            is RulesState.ParlayPicked -> ParlayPickedRow(state.rules)
        }
    }
}

@Composable
private fun ParlayPickedRow(potentialWins: List<RuleState>) {
    // Items are keyed by the string form of each ruleViewState. Two rules whose view states print
    // the same would give duplicate keys, which LazyRow does not accept.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = spacingDimensions.medium),
        horizontalArrangement = Arrangement.spacedBy(spacingDimensions.small),
        verticalAlignment = Alignment.Top,
        content = {
            items(
                items = potentialWins,
                key = { rule -> rule.ruleViewState.toString() },
                itemContent = { rule ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        TextCaption(text = getTitle(rule.ruleViewState))
                        OddsText(rule.odds)
                    }
                }
            )
        }
    )
}

@Composable
private fun getTitle(state: RuleViewState): String = when (state) {
    is RuleViewState.AllWin -> stringResource(R.string.progressive_parlay_header_all_of_win, state.legsCount)
    is RuleViewState.PotentialWin -> stringResource(R.string.progressive_parlay_header_win, state.winningLegs, state.legsCount)
}

@Composable
private fun OddsText(state: OddsViewState) {
    // PotentialWin shows the odds string exactly as given on one line. ReturnWager shows a fixed
    // label that may wrap to two lines. Lost draws nothing, so that column keeps only its caption.
    when (state) {
        is OddsViewState.PotentialWin -> Text(
            text = state.odds,
            color = dkColors.text.default,
            style = sairaTypography.header1,
            maxLines = 1
        )

        is OddsViewState.ReturnWager -> Text(
            text = stringResource(R.string.progressive_parlay_header_return_wager),
            textAlign = TextAlign.Center,
            color = dkColors.text.default,
            style = sairaTypography.tagSmall,
            maxLines = 2
        )

        is OddsViewState.Lost -> {}
    }
}

@Composable
private fun MoreNeededMessage(picksAmount: Int) {
    Column(
        modifier = Modifier.padding(horizontal = spacingDimensions.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        TextCaption(text = stringResource(R.string.progressive_parlay_card_content_win_anyway))

        // Compare with the previous amount to pick the slide direction
        var previousNumber by remember { mutableStateOf(picksAmount) }
        // This is true only when the count went up. For example, 2 to 3 gives true and the text
        // slides up, while 3 to 2 gives false. On the first composition the stored value equals
        // the current one, so it is false.
        val isNumberChanged = previousNumber < picksAmount
        // SideEffect runs only after this composition commits, so the comparison above saw the old
        // value. The next change is then compared against the count shown now.
        SideEffect {
            previousNumber = picksAmount
        }

        // picksAmount serves both as the plural quantity and as the format argument. The result is
        // uppercased, and a new string triggers the slide.
        AnimatedSlidingText(
            targetState = pluralResource(R.plurals.more_picks, picksAmount, picksAmount).uppercase(),
            slideUp = isNumberChanged,
            content = { TextCaption(text = it) }
        )
    }
}

@Composable
private fun ProgressiveFooter(state: FooterState) {
    val coroutineScope = rememberCoroutineScope()
    // Pay table actions go to the bottom sheet store, while the pick count below is read from the
    // league page store.
    val dispatcher = rememberDispatch(LocalGamingBottomSheetStore)
    // Only the number of selected outcome IDs is observed. It is collected in this composable's
    // coroutine scope, so it stops when the footer leaves composition.
    val selectedOutcomesCount = rememberSelectedState(
        LocalLeaguePageStore,
        { it.progressiveParlayState.selectedOutcomeIds.size },
        coroutineScope
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacingDimensions.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // NextPickOption takes the weighted space, which pushes the pay table link to the end of
        // the row.
        NextPickOption(state = state)
        // The bottom sheet deep link is built from the selected count at click time. The tracking
        // action is sent afterwards through the same dispatcher.
        ViewPayTable {
            dispatcher(
                BottomSheetActions.Show(
                    DeeplinkBottomSheetBuilder.buildPayTableDeepLink(
                        selectedOutcomesCount.value
                    )
                )
            )
            dispatcher(ProgressiveParlayTrackingActions.ViewPayTable)
        }
    }
}

@Composable
private fun ViewPayTable(onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    // Uses the same no-ripple click setup as the info icon. The whole underlined caption is the
    // tap target.
    TextCaption(
        modifier = Modifier.clickable(interactionSource, null, onClick = onClick),
        text = stringResource(R.string.progressive_parlay_card_footer_view_full),
        textDecoration = TextDecoration.Underline,
        color = dkColors.text.label,
        textAlign = TextAlign.End,
    )
}

@Composable
internal fun AddOneMore(nextOdds: String) {
    // The caption's end links to the odds' start and it is centred vertically on the odds.
    // NextOdds pins itself to the parent's end, so the two sit side by side against the right
    // edge.
    ConstraintLayout {
        val (textView, nextOddsTextView) = createRefs()
        TextCaption(
            modifier = Modifier.constrainAs(textView) {
                centerVerticallyTo(nextOddsTextView)
                end.linkTo(nextOddsTextView.start)
            },
            text = stringResource(R.string.progressive_parlay_card_footer_add_more_pick)
        )
        NextOdds(nextOdds, nextOddsTextView)
    }
}

@Composable
fun ConstraintLayoutScope.NextOdds(
    nextOdds: String,
    nextOddsTextView: ConstrainedLayoutReference
) {
    val coroutineScope = rememberCoroutineScope()
    // Slide direction is driven by the store's selected-outcome count, not by the odds text. New
    // odds slide up when a pick was added and the other way otherwise.
    val selectedOutcomesCount = rememberSelectedState(
        LocalLeaguePageStore,
        { it.progressiveParlayState.selectedOutcomeIds.size },
        coroutineScope
    )
    // previousNumber holds the count from the last committed composition. It is read for the
    // comparison before the SideEffect below updates it.
    val currentCount = selectedOutcomesCount.value
    var previousNumber by remember { mutableStateOf(currentCount) }
    // For example, going from 3 selected to 4 gives true, while 4 to 3 or an unchanged count gives
    // false.
    val numberChangedUp = previousNumber < currentCount
    SideEffect {
        previousNumber = currentCount
    }

    AnimatedSlidingText(
        targetState = nextOdds,
        modifier = Modifier.constrainAs(nextOddsTextView) { end.linkTo(parent.end) },
        slideUp = numberChangedUp,
        content = { TextCaption(text = it) }
    )
}

@Composable
private fun RowScope.NextPickOption(modifier: Modifier = Modifier, state: FooterState) {
    Box(
        modifier = modifier.weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibilityMoreNeeded(state) { text ->
            TextCaption(text = text)
        }
        AnimatedVisibilityNextOdds(state) { nextOdds ->
            AddOneMore(nextOdds)
        }
    }
}

@Composable
private fun AnimatedVisibilityMoreNeeded(
    state: FooterState,
    content: @Composable AnimatedVisibilityScope.(String) -> Unit
) {
    // This starts empty. The current text is shown when present, and the stored text is used
    // only while the block exits.
    var textToDisplay by remember { mutableStateOf("") }
    // Only MaxPicksSelected and MoreNeeded yield text. Every other footer state yields null, which
    // hides this block.
    val text = when (state) {
        FooterState.MaxPicksSelected -> stringResource(R.string.progressive_parlay_card_footer_max_picks)
        FooterState.MoreNeeded -> stringResource(R.string.progressive_parlay_card_footer_3_picks)
        else -> null
    }
    // Keep the last shown text so it stays visible while the exit animation runs
    text?.let {
        // The stored text is updated only when there is current text, so it keeps the last message
        // after the state moves on.
        SideEffect {
            textToDisplay = it
        }
    }

    // An empty or null text counts as hidden. Entry slides up from one full height below, and exit
    // slides up by one full height while fading.
    AnimatedVisibility(
        visible = text.isNullOrEmpty().not(),
        enter = slideInVertically { fullHeight -> fullHeight },
        exit = slideOutVertically { fullHeight -> -fullHeight } + fadeOut()
    ) {
        // During the exit the current text is null, so the remembered message is shown until the
        // block is removed.
        AnimatedSlidingText(
            targetState = text ?: textToDisplay,
            content = { content(it) }
        )
    }
}

@Composable
private fun AnimatedVisibilityNextOdds(
    state: FooterState,
    content: @Composable AnimatedVisibilityScope.(String) -> Unit
) {
    // This starts empty and then holds the most recent non-null nextOdds.
    var nextOddsRemember by remember { mutableStateOf("") }
    // Keep the last odds so they stay visible while the exit animation runs
    val nextOdds = (state as? FooterState.ParlayPicked)?.nextOdds.also {
        if (it != null) SideEffect {
            nextOddsRemember = it
        }
    }

    // An empty odds string counts as hidden, just like null, and uses the same slide-and-fade
    // animation as the message block.
    AnimatedVisibility(
        visible = nextOdds.isNullOrEmpty().not(),
        enter = slideInVertically { fullHeight -> fullHeight },
        exit = slideOutVertically { fullHeight -> -fullHeight } + fadeOut(),
        content = {
            content(nextOdds ?: nextOddsRemember)
        }
    )
}

@Composable
private fun ProgressiveCardPlaceholder(loading: ProgressiveHeaderState.Loading) {
    Column(
        modifier = Modifier.padding(vertical = spacingDimensions.x_small),
        verticalArrangement = Arrangement.spacedBy(spacingDimensions.x_small),
        horizontalAlignment = Alignment.Start
    ) {
        ProgressiveHeader(stringResource(R.string.progressive_parlay_card_header_title))
        Column(
            modifier = Modifier.padding(horizontal = spacingDimensions.medium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            BoxPlaceholder(
                modifier = Modifier
                    .width(120.dp)
                    .height(10.dp),
                shape = shapes.extraSmall
            )

            BoxPlaceholder(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .width(200.dp)
                    .height(spacingDimensions.medium),
                shape = shapes.extraSmall
            )
        }

        // The footer skeleton appears only when the loading state asks for it. Its pay table
        // caption has no click handler here.
        if (loading.showFooter) {
            Row(
                modifier = Modifier
                    .padding(horizontal = spacingDimensions.medium)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                BoxPlaceholder(
                    modifier = Modifier
                        .width(139.dp)
                        .height(10.dp),
                    shape = shapes.extraSmall
                )

                TextCaption(
                    text = stringResource(R.string.progressive_parlay_card_footer_view_full),
                    textDecoration = TextDecoration.Underline,
                    color = dkColors.text.label,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun ProgressiveCardFontScale() {
    GamingTheme {
        ProgressiveCardShowcase()
    }
}

@LongThemedPreview
@Composable
private fun ProgressiveCardFirstShowcase_FirstPart() {
    GamingTheme {
        ProgressiveCardShowcase()
    }
}

@LongThemedPreview
@Composable
private fun ProgressiveCardShowcase_SecondPart() {
    GamingTheme {
        // Shows the loading skeleton with its footer row visible.
        ProgressiveCard(
            progressiveHeaderState = ProgressiveHeaderState.Loading(showFooter = true)
        )
    }
}

@Composable
fun ProgressiveCardShowcase() {
    GamingTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            ProgressiveCard(
                progressiveHeaderState = ProgressiveHeaderState.Loaded(
                    titleState = TitleState.MoreNeeded,
                    rulesState = RulesState.MoreNeeded(picksAmount = 3),
                    footerState = FooterState.MoreNeeded
                )
            )
        }
    }
}
