/*
 * Shows a game's details in a full-height modal bottom sheet and turns the player's taps into
 * store actions. The first GameInfoModal collects the view model's store state, maps it into the
 * second, stateless GameInfoModal, and wraps each callback so it dispatches a GameInfoModalActions
 * value. The stateless overload composes the sheet only while isGameInfoModalShowing is true and
 * closes it by running hide() before onDismiss. GameInfoContent stacks a square game image, a
 * gradient header that overlaps the image, scrollable details and jackpot sections, a fixed
 * LaunchButtonStack below them and a close button drawn over everything.
 */
package com.jalvolia.xit.gaming.casino.ui.infomodal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.PCJPOptStatus
import com.jalvolia.xit.gaming.casino.ui.common.CloseButton
import com.jalvolia.xit.gaming.casino.viewmodel.common.GameInfoModalActions
import com.jalvolia.xit.gaming.casino.viewmodel.common.GameInfoModalViewModel
import com.jalvolia.xit.gaming.core.R as coreR
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.grey400
import com.jalvolia.xit.gaming.core.theme.grey900
import com.jalvolia.xit.gaming.core.theme.text_size_16
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage

import kotlinx.coroutines.launch

/**
 * Text styles for the three lines of GameDetailsSection; each builds its FontFamily from one font
 * resource in the core module.
 */
private val titleStyle = TextStyle(
    color = Color.White,
    fontSize = 32.sp,
    fontFamily = FontFamily(Font(coreR.font.inter_extrabold)),
)
private val typeStyle = TextStyle(
    color = grey400,
    fontSize = 14.sp,
    fontFamily = FontFamily(Font(coreR.font.inter_semibold)),
)
private val minMaxBetStyle = TextStyle(
    color = grey400,
    fontSize = 12.sp,
    fontFamily = FontFamily(Font(coreR.font.inter_regular)),
)
/**
 * Span styles applied to separate character ranges of one annotated string in
 * JackpotDetailsSection: regular text for the details, bold underlined text for the rules link.
 */
private val JackpotDetailsStyle = SpanStyle(
    color = grey400,
    fontSize = 10.sp,
    fontFamily = FontFamily(Font(coreR.font.inter_regular)),
)
private val JackpotTermsStyle = SpanStyle(
    color = grey400,
    fontSize = 10.sp,
    fontFamily = FontFamily(Font(coreR.font.inter_bold)),
    textDecoration = TextDecoration.Underline
)

/**
 * Shared horizontal inset, used for the sheet content padding, both jackpot sections and the close
 * button, so their edges line up.
 */
private val innerPadding = 24.dp

/**
 * @param viewModel The view model for the GameInfoModal persists
 * states across different instances of the modal.
 *
 * @param isComposedLayout passed on to the store whenever it changes.
 */
@Composable
fun GameInfoModal(
    viewModel: GameInfoModalViewModel = viewModel(),
    isComposedLayout: Boolean = false,
    onDismissAdditionalAction: () -> Unit = {}
) {
    // Collection stops while the lifecycle is below STARTED; each new state recomposes the
    // stateless overload with fresh values.
    val state by viewModel.store.stateFlow.collectAsStateWithLifecycle()

    // Keyed on isComposedLayout, so the action is dispatched on first composition and again only
    // when the flag changes, not on every recomposition.
    LaunchedEffect(isComposedLayout) {
        viewModel.store.dispatch(GameInfoModalActions.SetIsComposedLayout(isComposedLayout))
    }
    // Every callback except onJackpotTermsTapped calls onDismissAdditionalAction after its
    // dispatch, so the host hears about each action that ends the modal; a terms tap does not call
    // it.
    GameInfoModal(
        imageSource = state.gameDetails.gameImageSource,
        title = state.gameDetails.gameName,
        type = state.gameDetails.type,
        minBet = state.gameDetails.minBet,
        maxBet = state.gameDetails.maxBet,
        hasCasinoCredits = state.gameDetails.hasCasinoCredits,
        isDemoable = state.gameDetails.isDemoable,
        currencyCode = state.gameDetails.currencyCode,
        onDismiss = {
            viewModel.store.dispatch(GameInfoModalActions.TrackGameInfoModalClosed)
            onDismissAdditionalAction()
        },
        onOptIn = {
            viewModel.store.dispatch(GameInfoModalActions.OptInAndPlay)
            onDismissAdditionalAction()
        },
        onOptOut = {
            viewModel.store.dispatch(GameInfoModalActions.OptOut)
            onDismissAdditionalAction()
        },
        onJackpotTermsTapped = {
            viewModel.store.dispatch(GameInfoModalActions.JackpotTermsTapped)
        },
        onLaunchCashGame = {
            viewModel.store.dispatch(GameInfoModalActions.LaunchCashGame)
            onDismissAdditionalAction()
        },
        onLaunchCasinoCreditsGame = {
            viewModel.store.dispatch(GameInfoModalActions.LaunchCasinoCreditsGame)
            onDismissAdditionalAction()
        },
        onLaunchDemo = {
            viewModel.store.dispatch(GameInfoModalActions.LaunchDemo)
            onDismissAdditionalAction()
        },
        isUserLoggedIn = state.isUserLoggedIn,
        jalvoLiaJackpot = state.jalvoLiaJackpot,
        isOptOutButtonLoading = state.isOptOutButtonLoading,
        isGameInfoModalShowing = state.isGameInfoModalShowing
    )
}

/**
 * @param sheetState needs to be set up such that the sheet only opens fully
 * filling the screen.
 */
@Composable
fun GameInfoModal(
    imageSource: String,
    title: String,
    type: String,
    minBet: String,
    maxBet: String,
    hasCasinoCredits: Boolean,
    isDemoable: Boolean,
    currencyCode: String,
    onDismiss: () -> Unit,
    onOptIn: () -> Unit,
    onOptOut: () -> Unit,
    onJackpotTermsTapped: () -> Unit,
    onLaunchCashGame: () -> Unit,
    onLaunchCasinoCreditsGame: () -> Unit,
    onLaunchDemo: () -> Unit,
    isUserLoggedIn: Boolean = false,
    jalvoLiaJackpot: JalvoLiaJackpot? = null,
    isOptOutButtonLoading: Boolean = false,
    isGameInfoModalShowing: Boolean = true,
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    ),
) {
    // Scope tied to this composition; it runs sheetState.hide(), which suspends while the sheet
    // animates.
    val coroutineScope = rememberCoroutineScope()
    // When the flag is false the sheet is not composed at all, so it vanishes without the hide
    // animation; the store state alone decides visibility.
    if (isGameInfoModalShowing) {
        // dragHandle is null, so the sheet shows no handle; the modifier adds 16 dp above the
        // sheet, and the insets it passes are all zero, so they add no space. currencyCode is
        // passed by position among named arguments, so it must stay the eighth parameter of
        // GameInfoContent.
        ModalBottomSheet(
            content =
                {
                    GameInfoContent(
                        title = title,
                        type = type,
                        minBet = minBet,
                        maxBet = maxBet,
                        gameImageSource = imageSource,
                        hasCasinoCredits = hasCasinoCredits,
                        isDemoable = isDemoable,
                        currencyCode,
                        onClose = {
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                // invokeOnCompletion runs once the hide coroutine finishes or is
                                // cancelled, so onDismiss fires after the slide-out animation, and
                                // it fires even if the animation is cancelled.
                                onDismiss()
                            }
                        },
                        onOptIn = onOptIn,
                        onOptOut = onOptOut,
                        onJackpotTermsTapped = onJackpotTermsTapped,
                        onLaunchCashGame = onLaunchCashGame,
                        onLaunchCasinoCreditsGame = onLaunchCasinoCreditsGame,
                        onLaunchDemo = onLaunchDemo,
                        isUserLoggedIn = isUserLoggedIn,
                        isOptOutButtonLoading = isOptOutButtonLoading,
                        padding = PaddingValues(horizontal = innerPadding),
                        jalvoLiaJackpot = jalvoLiaJackpot
                    )
                },
            modifier =
                Modifier
                    .windowInsetsPadding(insets = WindowInsets(0, 0, 0, 0))
                    .padding(top = 16.dp),
            sheetState = sheetState,
            dragHandle = null,
            onDismissRequest = onDismiss
        )
    }
}

/**
 * The content of the modal with what actually is displayed.
 *
 * @param gameImageSource image shown at the top of the modal when not null.
 */
@Composable
fun GameInfoContent(
    title: String,
    type: String,
    minBet: String,
    maxBet: String,
    gameImageSource: String?,
    hasCasinoCredits: Boolean,
    isDemoable: Boolean,
    currencyCode: String,
    onClose: () -> Unit,
    onOptIn: () -> Unit,
    onOptOut: () -> Unit,
    onJackpotTermsTapped: () -> Unit,
    onLaunchCashGame: () -> Unit,
    onLaunchCasinoCreditsGame: () -> Unit,
    onLaunchDemo: () -> Unit,
    isUserLoggedIn: Boolean,
    isOptOutButtonLoading: Boolean,
    padding: PaddingValues = PaddingValues(0.dp),
    jalvoLiaJackpot: JalvoLiaJackpot?
) {
    // Scroll state for the inner details column only; the button stack sits outside it and stays
    // in place.
    val state = rememberScrollState()

    // Height of the gradient overlay, also subtracted from the details' top offset so the gradient
    // covers the bottom of the image.
    val headerHeight: Dp = 135.dp

    // Children of the Box draw in order, so the column paints over the image and the close button
    // paints over both.
    Box (
        modifier = Modifier
            .fillMaxHeight()
            .background(Color.Black)
    ) {
        /* Game Image */
        if (gameImageSource != null) {
            // The image fills the width and has aspect ratio 1, so it is as tall as it is wide;
            // grey900 shows until it loads. The stateless GameInfoModal always passes a non-null
            // String, so from there this branch is always taken.
            RemoteImage(
                model = gameImageSource,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .align(Alignment.TopStart)
                    .clip(RoundedCornerShape(16.dp)),
                placeholder = ColorPainter(grey900)
            )
        }

        // The scrolling column takes weight 1, which fills the leftover height and pushes
        // LaunchButtonStack to the bottom of the screen.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // verticalScroll comes before padding, so the top gap scrolls with the content. On a
            // 360 dp wide screen the gap is 360 − 135 = 225 dp, and the header then spans 225–360
            // dp over the square image. This lines up only while the image width equals the screen
            // width.
            Column (
                modifier =
                    Modifier
                        .verticalScroll(state)
                        /* Start the details so the gradient header overlaps the bottom of the square image */
                        .padding(top = LocalConfiguration.current.screenWidthDp.dp - headerHeight)
                        .fillMaxWidth()
                        .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                /* Game details */
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(headerHeight)
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(Color.Transparent, Color.Black)
                            ),
                            shape = RectangleShape,
                        ),
                )
                // Starts directly under the gradient; its black background continues the
                // gradient's final colour.
                GameDetailsSection(
                    title = title,
                    type = type,
                    minBet = minBet,
                    maxBet = maxBet,
                    padding = padding
                )

                /* Jackpot */
                if (jalvoLiaJackpot != null) {
                    // Given the same black background and inner padding as the sections around it.
                    JackpotStack(
                        currencyCode,
                        jalvoLiaJackpot,
                        Modifier
                            .fillMaxWidth()
                            .background(Color.Black)
                            .padding(horizontal = innerPadding)
                    )
                    // A null details value becomes an empty string, so the combined text then
                    // starts with the separating space.
                    JackpotDetailsSection(
                        jackpotDetails = jalvoLiaJackpot.details ?: "",
                        onJackpotTermsTapped = onJackpotTermsTapped,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Black)
                            .padding(horizontal = innerPadding)
                    )
                }
            }

            /* Buttons */
            val isPlayerContributed = jalvoLiaJackpot.let { it?.isPlayerContributedJackpot() } ?: false
            // Both flags fall back to false when there is no jackpot; isOptedIn is true only for
            // the OptedIn status.
            val isOptedIn = jalvoLiaJackpot.let { it?.userOptStatus == PCJPOptStatus.OptedIn } ?: false

            // hasJackpot takes the player-contributed flag, not just whether a jackpot exists, so
            // a jackpot shown above can still leave this false.
            LaunchButtonStack(
                hasCasinoCredits = hasCasinoCredits,
                isDemoable = isDemoable,
                hasJackpot = isPlayerContributed,
                isOptedIn = isOptedIn,
                padding = padding,
                isUserLoggedIn = isUserLoggedIn,
                isOptOutButtonLoading = isOptOutButtonLoading,
                onOptIn = onOptIn,
                onOptOut = onOptOut,
                onLaunchCashGame = onLaunchCashGame,
                onLaunchCasinoCreditsGame = onLaunchCasinoCreditsGame,
                onLaunchDemo = onLaunchDemo,
            )
        }

        // Drawn last so it stays on top of the image and the scrolled content; its onClose hides
        // the sheet before dismissing.
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(innerPadding),
            size = 24.dp,
            onClick = onClose
        )
    }
}

/**
 * Shows the title, the type and one min/max bet line on a black background. With minBet "0.10" and
 * maxBet "100" the last line reads "<min_bet text> 0.10 | <max_bet text> 100", where the labels
 * come from string resources.
 */
@Composable
fun GameDetailsSection(
    title: String,
    type: String,
    minBet: String,
    maxBet: String,
    padding: PaddingValues = PaddingValues(0.dp),
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .padding(padding),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, style = titleStyle)

        Text(text = type, style = typeStyle)
        Text(
            text = "${stringResource(id = R.string.min_bet)} $minBet | ${stringResource(id = R.string.max_bet)} $maxBet",
            style = minMaxBetStyle,
        )
    }
}

/**
 * Shows the jackpot details followed by a tappable rules link in one text block, and calls
 * onJackpotTermsTapped only when the tap lands on the link part.
 */
@Composable
fun JackpotDetailsSection(
    jackpotDetails: String,
    onJackpotTermsTapped: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier =
            modifier
                .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One space joins the two parts, so the link starts at jackpotDetails.length + 1. With
        // 7-character details and an 11-character rules text, entireText has 19 characters,
        // details are 0–7, the space is 7 and the link is 8–19.
        val entireText = "${jackpotDetails} ${stringResource(id = R.string.jackpot_rules_text)}"
        val annotatedText =
            buildAnnotatedString {
                append(entireText)
                // With empty details this range is 0–0 and styles nothing, and the link range
                // starts at 1.
                addStyle(JackpotDetailsStyle, 0, jackpotDetails.length)
                addStyle(JackpotTermsStyle, jackpotDetails.length + 1, entireText.length)
                // Marks the link range; only the tag is read later, and it must match the tag used
                // in onClick exactly.
                addStringAnnotation(
                    tag = "Jackpot Terms Text",
                    annotation = "",
                    start = jackpotDetails.length + 1,
                    end = entireText.length
                )
            }

        // Sets only the line height; colour and font come from the span styles added above.
        val style = TextStyle(lineHeight = text_size_16)
        // onClick receives the tapped character offset, and the lookup returns annotations
        // covering that offset. Taps on the details or on the joining space find nothing and are
        // ignored.
        ClickableText(
            text = annotatedText,
            onClick = { offset ->
                annotatedText.getStringAnnotations(
                    tag = "Jackpot Terms Text",
                    start = offset,
                    end = offset
                ).firstOrNull()?.let {
                    onJackpotTermsTapped()
                }
            },
            style = style,
        )
    }
}

/**
 * Renders the stateless sheet with sample values and no jackpot, so the jackpot sections are
 * skipped and the button stack gets false for hasJackpot and isOptedIn.
 */
@Preview
@Composable
fun InfoModalPreview() {
    GamingTheme(true) {
        GameInfoModal(
            imageSource = "",
            title = "Sample Game",
            type = "Slots",
            minBet = "0.10",
            maxBet = "100",
            hasCasinoCredits = true,
            isDemoable = true,
            currencyCode = "USD",
            onDismiss = {},
            onOptIn = {},
            onOptOut = {},
            onJackpotTermsTapped = {},
            onLaunchCashGame = {},
            onLaunchCasinoCreditsGame = {},
            onLaunchDemo = {},
        )
    }
}
