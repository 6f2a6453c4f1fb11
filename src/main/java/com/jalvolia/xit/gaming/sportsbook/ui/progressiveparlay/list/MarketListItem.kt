/*
 * Renders one over/under row for a progressive parlay market. The row shows an optional player
 * image, the player name, a "home @ away" team line, the line value, and two outcome buttons. The
 * row holds no state of its own and redraws from the MarketListItemState it is given. Tapping
 * either button dispatches SelectOutcome with that button's outcome id to the store taken from
 * LocalLeaguePageStore. Private helpers build the styled team text and the shared button label and
 * arrow, while the preview functions feed sample states, singly or as a captioned list.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_10
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalLeaguePageStore
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.TextCaption
import com.jalvolia.xit.gaming.sportsbook.util.annotation.FontScalePreviews
import com.jalvolia.xit.gaming.sportsbook.util.annotation.LongThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.annotation.NexusOneThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.annotation.TabletThemedPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.MarketListItemState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.OutcomeState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.PlayerInfoState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.TeamInfoState

@Composable
fun MarketListItem(
    state: MarketListItemState,
    modifier: Modifier = Modifier,
) {
    // The dispatcher is taken once from the league page store's composition local, and both button
    // click lambdas capture it.
    val dispatch = rememberDispatch(LocalLeaguePageStore)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(dkColors.objects.background)
            .padding(vertical = spacingDimensions.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This inner row fills the width so that the weighted column below has leftover space to
        // claim.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The player image is drawn only when imageUrl is non-null; when it is null, the text
            // column starts at the row's start edge with no padding.
            state.playerInfo.imageUrl?.let {
                PlayerIcon(it, Modifier.padding(end = sizing_dimen_10))
            }
            // weight(1f) gives this column whatever width is left after the icon, odds and
            // buttons, so a long name ellipsizes instead of pushing the buttons off the row. The
            // negative spacing pulls the two text lines closer than their natural line heights.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(-spacingDimensions.xx_small),
                horizontalAlignment = Alignment.Start,
            ) {
                // The team colors depend on which team is flagged as the player's, so this string
                // is rebuilt on each recomposition from the current state.
                val teamsTextWithStyle =
                    getTeamsTextWithStyle(state.homeTeam, state.awayTeam, dkColors.text.default)
                Text(
                    text = state.playerInfo.name.uppercase(),
                    color = dkColors.text.default,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = sairaTypography.header3,
                )
                // Uppercasing the AnnotatedString changes the text while keeping the per-team span
                // colors from getTeamsTextWithStyle.
                Text(
                    text = teamsTextWithStyle.toUpperCase(),
                    color = dkColors.text.default,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = sairaTypography.tag,
                )
            }
            // lineOdds is shown exactly as supplied, with no formatting; for example, "0.5" in the
            // showcase.
            Text(
                text = state.lineOdds,
                modifier = Modifier.padding(
                    start = spacingDimensions.xx_small,
                    end = spacingDimensions.x_small,
                ),
                color = dkColors.text.display,
                style = sairaTypography.display3,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacingDimensions.xxx_small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both labels are resolved and uppercased before the buttons are built. Each
                // serves as the visible label and as the content description, so assistive tools
                // read the same word that is shown.
                val underText = stringResource(R.string.under_title).uppercase()
                val overText = stringResource(R.string.over_title).uppercase()
                // The over button rounds its start corners with x_small and its end corners with
                // xx_small, and the under button mirrors this. The result is that the two buttons
                // sit as one shape split in the middle.
                OutcomeButton(
                    state = state.overBetButtonState,
                    contentDescriptionText = overText,
                    shape = RoundedCornerShape(
                        topStart = spacingDimensions.x_small,
                        bottomStart = spacingDimensions.x_small,
                        topEnd = spacingDimensions.xx_small,
                        bottomEnd = spacingDimensions.xx_small,
                    ),
                    onButtonClick = {
                        dispatch(ProgressiveParlayActions.SelectOutcome(state.overBetButtonState.outcomeId))
                    },
                ) { tintColor ->
                    ArrowIcon(tintColor)
                    // The over button puts the arrow before its label, while the under button puts
                    // its label first and turns the arrow by 180 degrees, so the two arrows point
                    // opposite ways.
                    ButtonText(overText, tintColor)
                }
                OutcomeButton(
                    state = state.underBetButtonState,
                    contentDescriptionText = underText,
                    shape = RoundedCornerShape(
                        topStart = spacingDimensions.xx_small,
                        bottomStart = spacingDimensions.xx_small,
                        topEnd = spacingDimensions.x_small,
                        bottomEnd = spacingDimensions.x_small,
                    ),
                    onButtonClick = {
                        dispatch(ProgressiveParlayActions.SelectOutcome(state.underBetButtonState.outcomeId))
                    },
                ) { tintColor ->
                    ButtonText(underText, tintColor)
                    ArrowIcon(tintColor, 180f)
                }
            }
        }
    }
}

/**
 * Joins the two teams' initials around " @ ", each span colored by getSpanStyle. With home "LAL"
 * and away "LAL" flagged as the player's team, the first "LAL" gets scoreSecondary and the second
 * gets the passed color. The function is composable because getSpanStyle reads theme colors.
 */
@Composable private fun getTeamsTextWithStyle(homeTeam: TeamInfoState, awayTeam: TeamInfoState, color: Color): AnnotatedString =
    buildAnnotatedString {
        withStyle(getSpanStyle(homeTeam, color)) { append(homeTeam.initials) }
        append(" @ ")
        withStyle(getSpanStyle(awayTeam, color)) { append(awayTeam.initials) }
    }
/**
 * Only the player's own team keeps the caller's color; the opposing team is muted to
 * scoreSecondary.
 */
@Composable private fun getSpanStyle(state: TeamInfoState, color: Color): SpanStyle =
    SpanStyle(
        color = if (state.isPlayersTeam) {
            color
        } else {
            dkColors.text.scoreSecondary
        },
    )

/**
 * The label is limited to one line with no overflow setting, so text that is too long is cut
 * rather than ellipsized.
 */
@Composable private fun ButtonText(text: String, color: Color) = Text(
    text = text,
    color = color,
    maxLines = 1,
    style = sairaTypography.header2,
)

/**
 * The arrow has a null content description because the enclosing button already receives the label
 * through contentDescriptionText.
 */
@Composable private fun ArrowIcon(tintColor: Color, rotationDegrees: Float = 0f) = Icon(
    painter = painterResource(R.drawable.ic_arrow),
    contentDescription = null,
    modifier = Modifier
        .size(spacingDimensions.small)
        .rotate(rotationDegrees),
    tint = tintColor,
)

/**
 * This preview reuses the showcase under each font scale so that ellipsizing and button sizing can
 * be checked.
 */
@FontScalePreviews
@Composable
private fun MarketListItemItemFontScale() {
    GamingTheme {
        MarketListItemShowcase()
    }
}

@LongThemedPreview @NexusOneThemedPreview @Pixel7ProThemedPreview @TabletThemedPreview
@Composable
fun MarketListItemShowcase() =
    GamingTheme {
        // In this sample, both teams are "LAL" with the away team flagged as the player's, so the
        // two initials render in different colors. The null imageUrl means no player icon is
        // drawn.
        MarketListItem(
            MarketListItemState(
                id = "1",
                lineOdds = "0.5",
                overBetButtonState = OutcomeState(outcomeId = "1"),
                underBetButtonState = OutcomeState(outcomeId = "6"),
                homeTeam = TeamInfoState(initials = "LAL"),
                awayTeam = TeamInfoState(initials = "LAL", isPlayersTeam = true),
                playerInfo = PlayerInfoState(name = "Sample Player", imageUrl = null),
            ),
        )
    }

/**
 * Shows each entry's state as a full row, headed by a caption taken from its enum key's constant
 * name. Items are not given keys, so the list identifies rows by position.
 */
@Composable
internal fun PreviewList(
    list: List<Map.Entry<Enum<*>, MarketListItemState>>,
) =
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(dkColors.background),
    ) {
        // Every entry yields two children: the caption, then the market row built from the entry's
        // value.
        items(list) { state ->
            TextCaption(state.key.name, modifier = Modifier.padding(vertical = spacingDimensions.xx_small))
            MarketListItem(state = state.value)
        }
    }
