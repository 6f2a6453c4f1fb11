/*
 * Draws the favorites screen's top bar from the current stage and flow: it fades out for Finish
 * and None, shows an uppercase localized title, and decides whether a back icon and a skip button
 * appear. User input leaves only through the passed callbacks: a back press either dispatches a
 * tracking action and then closes or navigates up, or dispatches Skip when the stage cannot be
 * exited. The skip button dispatches Skip. Besides the animated alpha and the remembered click
 * lambdas nothing is held here, so the caller must pass new stage, flow and canExitStage values to
 * change the bar.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.Flow
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.Stage
import java.util.Locale

@Composable
fun FavoritesTopBar(
    favoritesCurrentStage: Stage,
    favoritesFlow: Flow,
    canExitStage: Boolean,
    dispatchAction: (FavoritesActions) -> Unit,
    closeAction: () -> Unit,
    navigateUp: () -> Unit,
) {
    // Alpha moves linearly over 200 ms toward 0 for Finish or None and toward 1 otherwise, so the
    // bar fades instead of vanishing; only alpha changes, so the bar keeps its 48 dp height and
    // its children stay laid out while invisible.
    val animateAlpha by animateFloatAsState(
        targetValue = when (favoritesCurrentStage) {
            Stage.Finish, Stage.None ->  0f
            else -> 1f
        },
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing,
            delayMillis = 0
        ),
        label = "Top Bar Alpha"
    )

    TopAppBar(
        title = { TopBarTitle(favoritesCurrentStage, favoritesFlow) },
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .alpha(animateAlpha)
            .background(dkColors.background),
        navigationIcon = {
            if (!(favoritesFlow == Flow.OnBoarding && favoritesCurrentStage == Stage.Leagues)) {
                // The back icon is left out in just one case, the OnBoarding flow at the Leagues
                // stage; every other flow and stage pair shows it.
                BackNavigationIcon(
                    canExitStage = canExitStage,
                    favoritesCurrentStage = favoritesCurrentStage,
                    dispatchAction = dispatchAction,
                    closeAction = closeAction,
                    navigateUp = navigateUp
                )
            }
        },
        actions = {
            Box(modifier = Modifier
                .height(26.dp)
                .width(50.dp)
            ) {
                // The Box keeps a fixed 26 by 50 dp action slot whether or not the skip button is
                // drawn, so the title area has the same width in Hub and non-Hub flows.
                if (favoritesFlow != Flow.Hub) {
                    SkipButton(dispatchAction = dispatchAction)
                }
            }
        },
        backgroundColor = dkColors.background,
        elevation = 0.dp
    )
}

@Composable
private fun BackNavigationIcon(
    canExitStage: Boolean,
    favoritesCurrentStage: Stage,
    dispatchAction: (FavoritesActions) -> Unit,
    closeAction: () -> Unit,
    navigateUp: () -> Unit,
) {
    // The click lambda is remembered with all five inputs as keys, so it is rebuilt when any one
    // changes; leaving a key out would keep a lambda that acts on an old stage or callback.
    IconButton(
        onClick = remember(
            canExitStage,
            dispatchAction,
            favoritesCurrentStage,
            closeAction,
            navigateUp
        ) {
            {
                // Example: canExitStage true at stage Teams dispatches TrackAction("Go Back",
                // "Button") and then calls navigateUp; at stage Hub the same press calls
                // closeAction instead.
                if (canExitStage) {
                    dispatchAction(FavoritesActions.TrackAction("Go Back", "Button"))
                    if (favoritesCurrentStage == Stage.Hub) {
                        closeAction()
                    } else {
                        navigateUp()
                    }
                } else {
                    // When the stage cannot be exited, back acts exactly like the skip button and
                    // no tracking action is sent.
                    dispatchAction(FavoritesActions.Skip)
                }
            }
        },
        modifier = Modifier
            .testTag("Back Button")
            .height(48.dp)
            .width(48.dp)
    ) {
        Image(
            painter = painterResource(
                id = R.drawable.sportsbook_ic_detail_left_indicator
            ),
            contentDescription = "Back Button"
        )
    }
}

@Composable
private fun SkipButton(
    dispatchAction: (FavoritesActions) -> Unit,
) {

    // A 40 dp wide button with 8 dp horizontal padding on each side leaves 24 dp for the label.
    Button(
        onClick = remember(dispatchAction) { { dispatchAction(FavoritesActions.Skip) } },
        modifier = Modifier
            .height(26.dp)
            .width(40.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = dkColors.objects.buttonSecondary,
        ),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    ) {
        Text(
            text = stringResource(R.string.favorites_skip),
            color = dkColors.text.buttonSecondary,
            style = sairaTypography.disabledTextButton
        )
    }
}

/**
 * Uppercasing with Locale.ROOT makes the title the same on every device locale, for example
 * avoiding the Turkish dotted capital I.
 */
@Composable
private fun TopBarTitle(favoritesCurrentStage: Stage, favoritesFlow: Flow) =
    Text(
        text = getTitleForRoute(stage = favoritesCurrentStage).uppercase(Locale.ROOT),
        modifier = Modifier
            .testTag("Top Bar Title")
            .padding(top = 6.dp, end = 16.dp)
            .fillMaxWidth()
            .fillMaxHeight()
            .background(dkColors.background),
        color = dkColors.onBackground,
        fontSize = 24.sp,
        textAlign = getTextAlignment(favoritesFlow),
        style = sairaTypography.header2
    )

/**
 * Hub flow puts the title at the start, since that flow has no skip button to balance; other flows
 * center it.
 */
private fun getTextAlignment(favoritesFlow: Flow): TextAlign =
    if (favoritesFlow == Flow.Hub) {
        TextAlign.Start
    } else {
        TextAlign.Center
    }

/**
 * Finish, None and any other unlisted stage get an empty title, matching the stages where the bar
 * fades to zero alpha.
 */
@Composable
fun getTitleForRoute(
    stage: Stage,
) = when (stage) {
    Stage.Leagues -> stringResource(id = R.string.favorites_pick_leagues_title)
    Stage.Teams -> stringResource(id = R.string.favorites_pick_teams_title)
    Stage.Players -> stringResource(id = R.string.favorites_pick_players_title)
    Stage.Hub -> stringResource(id = R.string.favorites_my_favorites_title)
    else -> ""
}

/**
 * Renders the Hub flow at the Hub stage with exit allowed: back icon shown, skip button hidden,
 * title left aligned.
 */
@Composable
fun FavoritesTopBarHubPreview() = GamingTheme {
    FavoritesTopBar(Stage.Hub, Flow.Hub, true, { }, {}, {})
}

/**
 * Renders the OnBoarding flow at Leagues: no back icon, skip button shown, title centered.
 */
@Composable
fun FavoritesTopBarOnboardingPreview() = GamingTheme {
    FavoritesTopBar(Stage.Leagues, Flow.OnBoarding, false, { }, {}, {})
}
