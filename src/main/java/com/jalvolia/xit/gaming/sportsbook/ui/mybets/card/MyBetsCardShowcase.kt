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
import androidx.compose.material.ripple.LocalRippleTheme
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
import com.jalvolia.xit.gaming.sportsbook.ui.common.NoRippleTheme
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tag
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModel
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.ui.common.row.drawHorizontalFadingEdge
import com.jalvolia.xit.gaming.sportsbook.ui.common.row.Orientation
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.MyBetsPreview
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.BetStatusModel
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.BetStatusModels
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.BetStatus as BetStatusTag
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.LegColumn
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.LegTracker
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component.MyBetsScorecard
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.outrightCardStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.parlayCardStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.roundRobinCardStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.sgpCardStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.sgpXCardStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.singleCardStories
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

@Composable
fun MyBetsSingleCardShowcase() {
    // The preview order follows the map's iteration order.
    PreviewStories(singleCardStories.values.toList())
}

@Composable
fun MyBetsParlayCardShowcase() {
    PreviewStories(parlayCardStories.values.toList())
}

@Composable
fun MyBetsOutrightCardCardShowcase() {
    PreviewStories(outrightCardStories.values.toList())
}

@Composable
fun MyBetsSGPCardShowcase() {
    PreviewStories(sgpCardStories.values.toList())
}

@Composable
fun MyBetsSGPxCardShowcase() {
    PreviewStories(sgpXCardStories.values.toList())
}

@Composable
fun MyBetsRoundRobinCardShowcase() {
    PreviewStories(roundRobinCardStories.values.toList())
}

/**
 * Renders every story as a full card in a scrolling list, with no-op click and share callbacks.
 */
@Composable
private fun PreviewStories(
    storiesToPreview: List<BetState>
) {
    MyBetsPreview {
        // Remembered without a key, so the first list passed in is kept for the life of this
        // composition.
        val stories = remember { storiesToPreview }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(dkColors.background)
        ) {
            items(stories) { betState ->
                MyBetsCard(
                    betState = betState,
                    onScoreboardClicked = {},
                    onShareClicked = { _, _ -> }
                )
            }
        }
    }
}

@Pixel7ProPreview
@Composable
private fun MyBetsCardPreview() {
    GamingTheme {
        MyBetsCard(
            betState = singleCardStories.values.first(),
            onScoreboardClicked = {},
            onShareClicked = { _, _ -> }
        )
    }
}
