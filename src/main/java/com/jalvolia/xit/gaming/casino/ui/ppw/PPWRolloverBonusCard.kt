/*
 * Renders a rollover bonus card that cross-fades between a front face showing progress and expiry
 * and a back face showing a description with an info button. A stateful entry point collects the
 * view model store's state with lifecycle awareness and forwards each field to a stateless
 * overload. That overload turns the two user gestures into dispatched store actions. Which face is
 * visible depends only on the isFrontSideVisible flag, so the card changes face only when the
 * store emits a new value. The preview calls the stateless overload directly, so it renders
 * without a view model.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.casino.ui.common.InfoButton
import com.jalvolia.xit.gaming.casino.ui.common.ProgressBar
import com.jalvolia.xit.gaming.casino.ui.common.StatusIndicator
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWRolloverBonusCardViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.RolloverBonusCardActions
import com.jalvolia.xit.gaming.core.theme.black
import com.jalvolia.xit.gaming.core.theme.green400
import com.jalvolia.xit.gaming.core.theme.grey700
import com.jalvolia.xit.gaming.core.theme.grey900
import com.jalvolia.xit.gaming.core.theme.purple400
import com.jalvolia.xit.gaming.core.theme.white
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage

/**
 * Both the fade-in and the fade-out use this duration, so during a flip the outgoing face fades
 * out while the incoming one fades in over the same 500 ms.
 */
private const val FADE_DURATION_MS = 500

/**
 * Shared by both faces; the back face copies it with black text because it paints its own white
 * background.
 */
private val titleStyle = TextStyle(
    color = Color.White,
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    lineHeight = 20.sp,
)

/**
 * White text, drawn on top of the front face's background image.
 */
private val progressLabelStyle = TextStyle(
    color = Color.White,
    fontSize = 10.sp,
)

/**
 * Black text, because the back face paints a white background behind it.
 */
private val descriptionStyle = TextStyle(
    color = Color.Black,
    fontSize = 10.sp,
)

/**
 * Stateful overload: the default viewModel() argument supplies the instance scoped to the current
 * owner, and the function keeps no local state of its own.
 */
@Composable
fun PPWRolloverBonusCard(
    modifier: Modifier = Modifier,
    model: PPWRolloverBonusCardViewModel = viewModel()
) {
    // The delegated state recomposes this function on every emission, and collection pauses while
    // the lifecycle is below STARTED.
    val state by model.store.stateFlow.collectAsStateWithLifecycle()

    // Each gesture maps to exactly one store action, and what the card shows next depends entirely
    // on the state the store emits in response.
    PPWRolloverBonusCard(
        progressPercentageValue = state.progressPercentageValue,
        progressLabel = state.progressLabel,
        description = state.description,
        expirationDateLabel = state.expirationDateLabel,
        isFrontSideVisible = state.isFrontSideVisible,
        backgroundImageSource = state.backgroundImageSource,
        iconImageSource = state.iconImageSource,
        modifier = modifier,
        onClickInfoButton = {
            model.store.dispatch(RolloverBonusCardActions.ClickInfoButton)
        },
        onCardTapped = {
            model.store.dispatch(RolloverBonusCardActions.TapCard)
        },
    )
}

/**
 * Stateless overload: content and the face flag arrive as parameters, which lets the preview
 * render either face without a store.
 */
@Composable
fun PPWRolloverBonusCard(
    progressPercentageValue: Int,
    progressLabel: String,
    description: String,
    expirationDateLabel: String,
    isFrontSideVisible: Boolean,
    backgroundImageSource: String,
    iconImageSource: String,
    onClickInfoButton: () -> Unit,
    onCardTapped: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the same interaction source survives recompositions; it is passed because the
    // clickable overload that accepts indication = null also takes a source.
    val source = remember { MutableInteractionSource() }

    // PPWCard receives isCardClickable = false and an empty callback, and taps are handled by the
    // Column's clickable below instead.
    PPWCard(modifier = modifier, isCardClickable = false, onCardClicked = {}) {
        Column(
            Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = source,
                    indication = null, // hide ripple effect
                    onClick = onCardTapped
                )
        ) {
            // Both AnimatedVisibility blocks sit in this Box, so they stack. Their flags are
            // opposites, so one face is settled at a time, while both are drawn during a fade. The
            // full package name selects the top-level AnimatedVisibility rather than the
            // ColumnScope extension reachable through the enclosing Column's receiver.
            Box {
                // Front side
                androidx.compose.animation.AnimatedVisibility(
                    visible = isFrontSideVisible,
                    enter = fadeIn(animationSpec = tween(FADE_DURATION_MS)),
                    exit = fadeOut(animationSpec = tween(FADE_DURATION_MS)),
                ) {
                    // On first composition with the flag already true, this face simply appears;
                    // the fade runs only when the flag later changes.
                    PPWRolloverCardFront(
                        progressPercentageValue = progressPercentageValue,
                        progressLabel = progressLabel,
                        expirationDateLabel = expirationDateLabel,
                        backgroundImageSource = backgroundImageSource,
                        iconImageSource = iconImageSource
                    )
                }

                // Backside
                androidx.compose.animation.AnimatedVisibility(
                    visible = !isFrontSideVisible,
                    enter = fadeIn(animationSpec = tween(FADE_DURATION_MS)),
                    exit = fadeOut(animationSpec = tween(FADE_DURATION_MS)),
                ) {
                    // The info button's click goes straight to onClickInfoButton, separately from
                    // the card-wide tap handler.
                    PPWRolloverBonusCardBack(
                        description = description,
                        onClickInfoButton = onClickInfoButton
                    )
                }
            }
        }
    }
}

/**
 * The background image is emitted first, so the Row that follows is drawn over it. The grey
 * placeholder fills the area until the remote image loads.
 */
@Composable
private fun PPWRolloverCardFront(
    progressPercentageValue: Int,
    progressLabel: String,
    expirationDateLabel: String,
    backgroundImageSource: String,
    iconImageSource: String?
) {
    // Background image, with a plain color shown while the remote image is being fetched.
    RemoteImage(
        model = backgroundImageSource,
        modifier = Modifier.fillMaxSize(),
        scale = ContentScale.FillBounds,
        placeholder = ColorPainter(grey700),
    )

    // The 8 dp padding keeps the icon and text off the top and side edges of the background image.
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 8.dp)
    ) {
        // When the source is null, no icon is drawn and no 48 dp slot is reserved, so the text
        // column moves to the left edge.
        iconImageSource?.let {
            RemoteImage(
                model = iconImageSource,
                modifier =
                Modifier
                    .height(48.dp)
                    .width(48.dp)
                    .clip(RoundedCornerShape(12.dp)),
                placeholder = ColorPainter(grey900),
            )
        }

        // The 12 dp start padding separates the text column from the icon.
        Column(
            modifier =
            Modifier
                .fillMaxHeight()
                .padding(start = 12.dp)
        ) {
            // SpaceBetween keeps the title and lock at the start and pushes the status indicator
            // to the far end.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.ppw_rollover_bonus_title),
                        style = titleStyle
                    )

                    // Aligning this Box vertically centres the lock against the title's 20 sp
                    // line. A null contentDescription marks the lock as decorative for
                    // accessibility services.
                    Box(
                        modifier = Modifier.align(Alignment.CenterVertically)
                    ) {
                        Image(
                            painterResource(id = R.drawable.ic_lock),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(white)
                        )
                    }
                }

                // The label and green colour are fixed and do not depend on the progress value or
                // the expiry.
                StatusIndicator(
                    label = stringResource(id = R.string.ppw_rollover_bonus_active),
                    statusColor = green400
                )
            }

            // The 8 dp end padding keeps the bar's right edge in from the card edge.
            Box(
                modifier = Modifier.padding(end = 8.dp)
            ) {
                // Receives the integer percentage unchanged; the preview passes 20.
                ProgressBar(
                    progress = progressPercentageValue,
                    color = purple400
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
            ) {
                // Built from two values and a resource. For example, progressLabel "$200 / $1000"
                // gives "$200 / $1000 • " followed by the ends string resource, a space, and
                // expirationDateLabel.
                Text(
                    text = "$progressLabel • ${stringResource(id = R.string.ppw_rollover_bonus_ends)} $expirationDateLabel",
                    style = progressLabelStyle,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * Back face: a title, an info button and a short description on a white panel.
 */
@Composable
private fun PPWRolloverBonusCardBack(
    description: String,
    onClickInfoButton: () -> Unit
) {
    // The white background fills the face's height, so it covers the area where the front's image
    // showed once the fade ends.
    Column(
        Modifier
            .fillMaxHeight()
            .background(white)
            .padding(start = 16.dp, end = 8.dp, top = 8.dp, bottom = 8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Same title resource as the front, with the colour switched to black through copy.
            Text(
                text = stringResource(id = R.string.ppw_rollover_bonus_title),
                style = titleStyle.copy(color = black)
            )

            InfoButton(
                onClick = onClickInfoButton
            )
        }

        // Capped at two lines with an ellipsis, so a long description such as the preview's is cut
        // off at the end of the second line.
        Text(
            text = description,
            style = descriptionStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Renders the same data twice, 10 dp apart, differing only in the face flag, so both faces can be
 * compared side by side.
 */
@Preview
@Composable
fun PPWRolloverBonusCardPreview() {
    Column(modifier = Modifier) {
        PPWRolloverBonusCard(
            progressPercentageValue = 20,
            description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla et magna tincidunt, malesuada nibh vitae, congue orci. Mauris eros arcu, fringilla et blandit nec, sagittis vel mi. Curabitur feugiat molestie dui.",
            progressLabel = "$200 / $1000",
            expirationDateLabel = "05/16/23",
            isFrontSideVisible = true,
            backgroundImageSource = "https://cdn.example/static/ppw/casino-bonus-native-v2-background.png",
            iconImageSource = "https://cdn.example/static/ppw/casino-bonus-native-v2-icon.png",
            onClickInfoButton = {}, onCardTapped = {}
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The flag is false here, so this instance shows the back face from the start without
        // running a fade.
        PPWRolloverBonusCard(
            progressPercentageValue = 20,
            description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla et magna tincidunt, malesuada nibh vitae, congue orci. Mauris eros arcu, fringilla et blandit nec, sagittis vel mi. Curabitur feugiat molestie dui.",
            progressLabel = "$200 / $1000",
            expirationDateLabel = "05/16/23",
            isFrontSideVisible = false,
            backgroundImageSource = "https://cdn.example/static/ppw/casino-bonus-native-v2-background.png",
            iconImageSource = "https://cdn.example/static/ppw/casino-bonus-native-v2-icon.png",
            onClickInfoButton = {}, onCardTapped = {}
        )
    }
}
