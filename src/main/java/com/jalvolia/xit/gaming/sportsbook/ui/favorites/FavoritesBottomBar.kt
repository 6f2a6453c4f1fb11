/*
 * Draws the bottom bar of the favorites screens with Compose: it picks a toolbar from the current
 * stage in FavoritesState and animates the bar's height to fit that toolbar. Taps never change
 * state here directly. They go out through the dispatchAction, navigateTo and closeAction
 * callbacks, and most are preceded by a TrackAction carrying a label and "Button". In the Hub
 * stage, edit mode swaps the add/arrange/done toolbar for a cancel/apply toolbar. The onboarding
 * stages show a strip of selected items above one wide button, whose title, state and click path
 * come from getButtonTitle, getButtonState and buttonAction. Only the add toolbar keeps local
 * state (its dropdown flag); everything else is read from the passed state.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.ui.common.ButtonState
import com.jalvolia.xit.gaming.core.ui.common.DkButton
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions.Arrange
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions.Cancel
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions.Finish
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions.PickItem
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions.TrackAction
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.Flow
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.ListContentState
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState.Stage

/**
 * Root of the bar: all four parameters are forwarded to the child toolbars, and the bar itself
 * only decides height and which toolbar to compose.
 */
@Composable
fun FavoritesBottomBar(
    state: FavoritesState,
    navigateTo: (Stage) -> Unit,
    dispatchAction: (FavoritesActions) -> Unit,
    closeAction: () -> Unit,
) {
    // Hub is checked first, so it gets 126 dp even when shouldShowPicker is true; otherwise a
    // visible picker gives 160 dp and anything else 70 dp. Example: Stage.Teams with the picker
    // shown gives 160 dp, and Stage.Teams without it gives 70 dp.
    val targetHeight = when {
        state.currentStage == Stage.Hub -> 126.dp
        state.shouldShowPicker -> 160.dp
        else -> 70.dp
    }

    // Each time targetHeight changes, the bar's height moves there linearly over 300 ms instead of
    // jumping, so toolbar swaps slide rather than snap.
    val height by animateDpAsState(
        targetValue = targetHeight,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing,
        ),
    )

    BottomAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        backgroundColor = dkColors.background,
    ) {
        // Bottom arrangement keeps the toolbar pinned to the lower edge while the animated height
        // is still growing or shrinking.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // Any stage not listed in the two branches composes nothing, which leaves an empty bar
            // at whatever height was chosen above.
            when (state.currentStage) {
                Stage.Hub -> {
                    if (state.isHubEditMode) {
                        FavoritesHubEditToolbar(dispatchAction)
                    } else {
                        // The add toolbar treats an Error in the user's favorites list as
                        // "disabled", and the saving flag blocks taps separately.
                        FavoritesHubAddToolbar(
                            dispatchAction,
                            navigateTo,
                            closeAction,
                            state.userFavorites.listContentState is ListContentState.Error,
                            state.isSavingFavorites,
                        )
                    }
                }
                // Stage.None is grouped with the onboarding stages, so it shows the same
                // selected-items strip and action button.
                Stage.None, Stage.Leagues, Stage.Teams, Stage.Players, Stage.Finish -> {
                    FavoritesOnBoardingToolbar(state, dispatchAction, closeAction, navigateTo)
                }
                else -> {}
            }
        }
    }
}

/**
 * Two stacked rows: an animated strip of the items already picked, then the main action button.
 * The button's title, state and behaviour are all derived from the current stage and flow.
 */
@Composable
fun FavoritesOnBoardingToolbar(
    state: FavoritesState,
    dispatchAction: (FavoritesActions) -> Unit,
    closeAction: () -> Unit,
    navigateTo: (Stage) -> Unit,
) {
    // The strip animates between 75 dp and 0 dp over the same 300 ms as the outer bar. The
    // combined 75 dp strip plus button row fits the bar's 160 dp picker height, and the button row
    // alone fits 70 dp.
    val height by animateDpAsState(
        targetValue = if (state.shouldShowPicker) {
            75.dp
        } else {
            0.dp
        },
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing,
        ),
    )
    Column(verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            verticalAlignment = Alignment.Top,
        ) {
            // Tapping a selected item dispatches PickItem for that item, with no tracking call, so
            // the reducer is left to toggle it off the list.
            FavoritesSelectedList(
                items = state.selectedItems,
                onItemClick = {
                    dispatchAction.invoke(PickItem(it))
                },
                modifier = Modifier
                    .fillMaxSize()
                    .height(90.dp),
            )
        }
        Row(
            modifier = Modifier
                .background(dkColors.background)
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                ),
            verticalAlignment = Alignment.Top,
        ) {
            // The raw, localized title is kept for tracking while only the display copy is
            // uppercased, so analytics receives the title in its original case.
            val buttonTitle = getButtonTitle(state.currentStage, state.flow)
            val buttonTitleUpperCase = buttonTitle.uppercase()
            // The leagues list state gates the button on every picking stage, not only on Leagues.
            // Example: on Teams with leagues in Error and no save running, the button is Disabled.
            val buttonState = getButtonState(state.currentStage, state.isSavingFavorites, state.leagues.listContentState)
            // The click lambda captures the state values from this composition, so a tap acts on
            // the nextStage and currentStage that were last drawn.
            DkButton(
                title = buttonTitleUpperCase,
                clickAction = {
                    buttonAction(
                        state.nextStage,
                        state.currentStage,
                        navigateTo,
                        { dispatchAction(Finish) },
                        { dispatchAction(FavoritesActions.Apply) },
                        { dispatchAction(FavoritesActions.ShowBubble) },
                        closeAction,
                        { dispatchAction(TrackAction(buttonTitle, "Button")) },
                    )
                },
                modifier = Modifier.wrapContentSize(),
                state = buttonState,
            )
        }
    }
}

/**
 * Preview with a default FavoritesState and no-op callbacks; whatever stage and flow the default
 * holds decide the title and button state shown.
 */
@Preview(showBackground = true)
@Composable
private fun FavoritesOnBoardingToolbarErrorPreview() {
    GamingTheme {
        FavoritesOnBoardingToolbar(
            FavoritesState(),
            {},
            {},
            {},
        )
    }
}

/**
 * Hub toolbar outside edit mode. It shows three round buttons, and Add opens a dropdown of stages
 * to navigate to.
 */
@Composable
fun FavoritesHubAddToolbar(
    dispatchAction: (FavoritesActions) -> Unit,
    navigateTo: (Stage) -> Unit,
    closeAction: () -> Unit,
    disabled: Boolean,
    isSaving: Boolean,
) {
    // The dropdown flag lives only in this composable, so it resets whenever the toolbar leaves
    // composition, for example when edit mode or the stage changes.
    var showDropdown by remember {
        mutableStateOf(false)
    }
    // Add and Arrange use the greyed style while the favorites list has an error or a save is
    // running. Done always keeps the Default look.
    val buttonStyle = if (disabled || isSaving) {
        HubButtonStyle.Disabled
    } else {
        HubButtonStyle.Default
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 54.dp,
                top = 24.dp,
                end = 54.dp,
                bottom = 24.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            Row(verticalAlignment = Alignment.Top) {
                HubButton(
                    stringResource(id = R.string.favorites_hub_add),
                    R.drawable.ic_plus,
                    style = if (showDropdown) {
                        HubButtonStyle.Selected
                    } else {
                        buttonStyle
                    },
                    onClick = {
                        if (!disabled && !isSaving) {
                            // Add opens the dropdown only when neither disabled nor saving. While
                            // the menu is open, the Selected style overrides the style computed
                            // above.
                            dispatchAction(TrackAction("Add", "Button"))
                            showDropdown = true
                        }
                    },
                )
                // Arrange tracks first and then dispatches Arrange, which is expected to switch
                // the hub into the edit toolbar.
                HubButton(
                    stringResource(id = R.string.favorites_hub_arrange),
                    R.drawable.ic_apps,
                    buttonStyle,
                    onClick = {
                        dispatchAction(TrackAction("Arrange", "Button"))
                        dispatchAction(Arrange)
                    },
                )
                // Done is ignored while saving. When the list has an error it just closes, because
                // there is nothing to finish; otherwise it dispatches Finish.
                HubButton(
                    stringResource(id = R.string.favorites_hub_done),
                    R.drawable.ic_done,
                    HubButtonStyle.Default,
                    onClick = {
                        if (!isSaving) {
                            dispatchAction(TrackAction("Done", "Button"))
                            if (disabled) {
                                closeAction()
                            } else {
                                dispatchAction(Finish)
                            }
                        }
                    },
                )
            }
            // The menu is composed only while open, and onDismissRequest clears the flag so an
            // outside tap or back press removes it.
            if (showDropdown) {
                // The material3 menu container reads the theme's extraSmall shape, so overriding
                // it here gives the menu 16 dp rounded corners without touching the rest of the
                // theme.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(16.dp)),
                ) {
                    DropdownMenu(
                        expanded = showDropdown,
                        onDismissRequest = { showDropdown = false },
                        modifier = Modifier
                            .align(Alignment.Center)
                            .width(192.dp)
                            .background(dkColors.objects.drop),
                        offset = DpOffset(20.dp, 10.dp),
                    ) {
                        // Each entry uses the enum constant's name both as its label (uppercased
                        // by DropdownItem) and as the tracking label, then navigates to that
                        // stage.
                        DropdownItem(Stage.Leagues.name) {
                            dispatchAction(TrackAction(Stage.Leagues.name, "Button"))
                            navigateTo(Stage.Leagues)
                        }
                        DropdownItem(Stage.Teams.name) {
                            dispatchAction(TrackAction(Stage.Teams.name, "Button"))
                            navigateTo(Stage.Teams)
                        }
                        DropdownItem(Stage.Players.name) {
                            dispatchAction(TrackAction(Stage.Players.name, "Button"))
                            navigateTo(Stage.Players)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Hub toolbar in edit mode: Cancel dispatches Cancel, and Apply dispatches Arrange, each after its
 * own tracking call.
 */
@Composable
fun FavoritesHubEditToolbar(
    dispatchAction: (FavoritesActions) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 54.dp,
                top = 24.dp,
                end = 54.dp,
                bottom = 24.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.Top) {
            HubButton(
                stringResource(id = R.string.favorites_hub_cancel),
                R.drawable.ic_close,
                HubButtonStyle.Default,
                onClick = {
                    dispatchAction(TrackAction("Cancel", "Button"))
                    dispatchAction(Cancel)
                },
            )
            HubButton(
                stringResource(id = R.string.favorites_hub_apply),
                R.drawable.ic_done,
                HubButtonStyle.Primary,
                onClick = {
                    dispatchAction(TrackAction("Apply", "Button"))
                    dispatchAction(Arrange)
                },
            )
        }
    }
}

/**
 * Preview of the edit toolbar with a no-op dispatcher.
 */
@Preview(showBackground = true)
@Composable
private fun FavoritesHubEditToolbarPreview() {
    GamingTheme {
        FavoritesHubEditToolbar {}
    }
}

/**
 * Menu row with an uppercased header label and an empty trailing icon slot.
 */
@Composable
fun DropdownItem(text: String, onClick: () -> Unit) {
    DropdownMenuItem(
        text = {
            Text(
                text = text.uppercase(),
                color = dkColors.text.display,
                style = sairaTypography.header3,
            )
        },
        onClick = onClick,
        trailingIcon = {},
    )
}

/**
 * A fixed 84 dp column made of a 44 dp circular icon over an uppercased label. The whole column is
 * the tap target.
 */
@Composable
private fun HubButton(
    text: String,
    @DrawableRes icon: Int,
    style: HubButtonStyle,
    onClick: () -> Unit,
) {
    // The remembered interaction source combined with a null indication makes the column clickable
    // with no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() },
            )
            .width(84.dp),
    ) {
        // The circle's fill depends on style: Selected marks the open dropdown, Primary the apply
        // action and Disabled the blocked state.
        val backgroundColor = when (style) {
            HubButtonStyle.Default -> dkColors.objects.favoriteButton
            HubButtonStyle.Selected -> dkColors.objects.buttonOnCard
            HubButtonStyle.Primary -> dkColors.objects.button
            HubButtonStyle.Disabled -> dkColors.objects.buttonSecondary
        }
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .align(Alignment.CenterHorizontally)
                .background(backgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            // Default and Selected share one icon tint, so they differ only by background colour.
            val iconColor = when (style) {
                HubButtonStyle.Default -> dkColors.text.default
                HubButtonStyle.Selected -> dkColors.text.default
                HubButtonStyle.Primary -> dkColors.text.button
                HubButtonStyle.Disabled -> dkColors.text.oddsButtonDisabled
            }
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                tint = iconColor,
            )
        }
        Spacer(modifier = Modifier.size(spacingDimensions.small))
        Text(
            text = text.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            color = if (style == HubButtonStyle.Disabled) {
                dkColors.text.buttonDisabled
            } else {
                dkColors.text.default
            },
            textAlign = TextAlign.Center,
            style = sairaTypography.header2,
        )
    }
}

@Composable
private fun getButtonTitle(
    stage: Stage,
    flow: Flow,
): String {
    return when (flow) {
        Flow.OnBoarding -> {
            when (stage) {
                Stage.Leagues -> stringResource(id = R.string.favorites_continue_to_teams)
                Stage.Teams -> stringResource(id = R.string.favorites_continue_to_players)
                Stage.Players -> stringResource(id = R.string.favorites_finish)
                Stage.Finish -> stringResource(id = R.string.favorites_start_playing)
                else -> ""
            }
        }
        Flow.Hub -> {
            stringResource(id = R.string.favorites_hub_apply)
        }
    }
}

/**
 * Only the three picking stages can show Loading or Disabled, and a running save is checked before
 * the list state. Example: Players with isSavingFavorites true and the list in Error gives
 * Loading, not Disabled. Every other stage is always Active.
 */
private fun getButtonState(
    currentStage: Stage,
    isSavingFavorites: Boolean,
    listContentState: ListContentState,
): ButtonState {
    return when (currentStage) {
        Stage.Leagues, Stage.Teams, Stage.Players -> {
            when {
                isSavingFavorites -> ButtonState.Loading
                listContentState == ListContentState.Loading -> ButtonState.Loading
                listContentState == ListContentState.Error -> ButtonState.Disabled
                else -> ButtonState.Active
            }
        }
        else -> ButtonState.Active
    }
}

/**
 * Tracking runs first on every tap. The branch is then chosen by nextStage, not currentStage, and
 * currentStage is consulted only when leaving through None.
 */
private fun buttonAction(
    nextStage: Stage,
    currentStage: Stage,
    navigateTo: (Stage) -> Unit,
    finishAction: () -> Unit,
    applyAction: () -> Unit,
    showBubble: () -> Unit,
    closeAction: () -> Unit,
    trackAction: () -> Unit,
) {
    trackAction()
    when (nextStage) {
        // Reaching Finish dispatches Finish and leaves navigation to whatever handles that action.
        Stage.Finish -> {
            finishAction()
        }
        // Heading to the Hub dispatches Apply before navigating, so the apply action is sent
        // before the hub is shown.
        Stage.Hub -> {
            applyAction()
            navigateTo(nextStage)
        }
        // When there is no next stage the screen closes. The bubble is shown first only if the tap
        // came from the Finish stage; from any other stage it just closes.
        Stage.None -> {
            if (currentStage == Stage.Finish) {
                showBubble()
            }
            closeAction()
        }
        else -> {
            // Remaining stages such as Teams or Players are plain forward navigation.
            navigateTo(nextStage)
        }
    }
}
