/*
 * Renders the favorites flow: a Scaffold with top and bottom bars around an animated nav host
 * whose routes are the names of FavoritesState.Stage values, plus one modal chosen by
 * state.popupType. State is read from the view model's store as a collected flow, and each user
 * choice goes back to that store as a dispatched FavoritesActions. The nav controller and the
 * store's currentStage are kept in step both ways: a new route dispatches ChangeStage, and a
 * Finish stage in state drives a navigation or a close. Back presses go only through a custom
 * BackHandler, because the nav controller's own back handling is switched off.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.jalvolia.xit.gaming.core.AuthenticationViewModel
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.ui.common.Modal
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

/**
 * Entry composable that wires the store, the login state, a lifecycle observer and the nav
 * controller into the content, the popups and the back handling below; closeAction is the caller's
 * way to leave the whole flow.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun Favorites(
    favoritesViewModel: FavoritesViewModel,
    authenticationViewModel: AuthenticationViewModel,
    closeAction: () -> Unit,
) {
    // Collecting the store's state flow recomposes this screen on every new FavoritesState, so
    // each branch below always reads the latest stage, popup type and flags.
    val state by favoritesViewModel.store.stateFlow.collectAsState()
    val isLoggedIn by authenticationViewModel.isLoggedIn().collectAsState()
    val navController = rememberAnimatedNavController()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the dispatch reference, so the observer is registered again only if that reference
    // changes; onDispose removes it so the lifecycle does not keep the old observer and view
    // model.
    DisposableEffect(favoritesViewModel.store.dispatch) {
        val observer = FavoritesLifecycleObserver(favoritesViewModel)
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // This check runs during composition, so closeAction is invoked on every recomposition for as
    // long as the user is logged out.
    if (!isLoggedIn) {
        closeAction()
    }

    FavoritesContent(
        state = state,
        dispatchAction = { action ->
            favoritesViewModel.store.dispatch(action)
        },
        closeAction = closeAction,
        controller = navController
    )

    FavoritesPopup(
        state = state,
        model = favoritesViewModel,
        controller = navController,
        closeAction
    )

    // Route-to-state sync: every route must be a Stage enum name, because valueOf throws
    // IllegalArgumentException for any other string. For example, arriving on the "Teams" route
    // while currentStage is Leagues dispatches ChangeStage(Teams).
    currentRoute(navController)?.let { currentRoute ->
        if (currentRoute != state.currentStage.name) {
            val newStage = FavoritesState.Stage.valueOf(currentRoute)
            favoritesViewModel.store.dispatch(FavoritesActions.ChangeStage(newStage))
        }
    }

    // With the controller's own back dispatch turned off, the BackHandler below is the only thing
    // that reacts to system back, so every back press is tracked and routed by stage.
    navController.enableOnBackPressed(false)

    // Custom back handling
    BackHandler(true) {
        // When the done button is disabled, back does not navigate at all and dispatches Skip
        // instead, which leaves the store to decide what follows.
        if (state.doneButtonEnabled) {
            when (state.currentStage) {
                // On the hub, back first leaves edit mode through Cancel; only outside edit mode
                // does it track the press and close the flow.
                FavoritesState.Stage.Hub ->
                    if (state.isHubEditMode) {
                        favoritesViewModel.store.dispatch(FavoritesActions.Cancel)
                    } else {
                        favoritesViewModel.store.dispatch(
                            FavoritesActions.TrackAction(
                                "Go Back",
                                "Button"
                            )
                        )
                        closeAction()
                    }

                // Leaving from Finish tracks the press and dispatches ShowBubble before the flow
                // closes.
                FavoritesState.Stage.Finish -> {
                    favoritesViewModel.store.dispatch(FavoritesActions.TrackAction("Go Back", "Button"))
                    favoritesViewModel.store.dispatch(FavoritesActions.ShowBubble)
                    closeAction()
                }

                else -> {
                    // Any other stage, such as Leagues, Teams or Players, tracks the press and
                    // pops one destination; the route sync above then dispatches the matching
                    // ChangeStage.
                    favoritesViewModel.store.dispatch(
                        FavoritesActions.TrackAction(
                            "Go Back",
                            "Button"
                        )
                    )
                    navController.navigateUp()
                }
            }
        } else {
            favoritesViewModel.store.dispatch(FavoritesActions.Skip)
        }
    }
}

/**
 * Maps state.popupType to at most one modal; any other value, including none, renders nothing, so
 * closing a popup amounts to dispatching ClosePopup and letting the popup type change.
 */
@Composable
private fun FavoritesPopup(
    state: FavoritesState,
    model: FavoritesViewModel,
    controller: NavHostController,
    closeAction: () -> Unit
) {
    // Resolved here in composable scope because the save-changes popup uses this label inside a
    // click lambda, where stringResource cannot be called.
    val stringCancel = stringResource(R.string.favorites_cancel)

    when (state.popupType) {
        FavoritesState.PopupType.SkipWithoutSelections ->
            FavoritesSkipWithoutSelectionsPopup(
                favoritesViewModel = model,
                closeAction = closeAction,
            )

        FavoritesState.PopupType.SkipWithSelections ->
            FavoritesSkipWithSelectionsPopup(
                favoritesViewModel = model,
                state = state,
                closeAction = closeAction,
            )

        FavoritesState.PopupType.MaxSelections ->
            FavoritesMaxSelectionsPopup(
                favoritesViewModel = model,
            )

        FavoritesState.PopupType.Error ->
            FavoritesErrorPopup(
                favoritesViewModel = model,
                closeAction = closeAction,
            )

        FavoritesState.PopupType.ApplyChanges ->
            FavoritesApplyChangesPopup(
                favoritesViewModel = model,
                state = state,
                navController = controller,
                closeAction = closeAction,
            )

        FavoritesState.PopupType.SaveChanges ->
            FavoritesSaveChangesPopup(
                favoritesViewModel = model,
                state = state,
                cancelTitle = stringCancel,
                closeAction = closeAction,
            )

        else -> {}
    }
}

/**
 * The primary button closes the flow directly without dispatching anything; cancel and dismiss
 * only clear the popup.
 */
@Composable
fun FavoritesSkipWithoutSelectionsPopup(
    favoritesViewModel: FavoritesViewModel,
    closeAction: () -> Unit,
) {
    Modal(
        title = stringResource(R.string.favorites_modal_skip_without_selections_title),
        description = stringResource(R.string.favorites_modal_skip_without_selections_description),
        primaryButtonText = stringResource(R.string.favorites_yes_skip),
        secondaryButtonText = stringResource(R.string.favorites_cancel),
        onPrimaryClick = closeAction,
        onSecondaryClick = {
            favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
        },
        onDismissRequest = {
            favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
        },
    )
}

/**
 * The description is formatted with the number of selected items, so three selections pass 3 as
 * the format argument. Saving dispatches Finish, while discarding closes the flow without saving.
 */
@Composable
fun FavoritesSkipWithSelectionsPopup(
    favoritesViewModel: FavoritesViewModel,
    state: FavoritesState,
    closeAction: () -> Unit,
) {
    Modal(
        title = stringResource(R.string.favorites_modal_skip_with_selections_title),
        description = stringResource(
            R.string.favorites_modal_skip_with_selections_description,
            state.selectedItems.size
        ),
        primaryButtonText = stringResource(R.string.favorites_yes_save_them),
        secondaryButtonText = stringResource(R.string.favorites_discard),
        onPrimaryClick = {
            favoritesViewModel.store.dispatch(FavoritesActions.TrackAction("Yes, Save Them", "PopUp"))
            favoritesViewModel.store.dispatch(FavoritesActions.Finish)
        },
        onSecondaryClick = {
            favoritesViewModel.store.dispatch(FavoritesActions.TrackAction("Discard", "PopUp"))
            closeAction()
        },
        onDismissRequest = {
            favoritesViewModel.store.dispatch(FavoritesActions.TrackAction("Cancel", "PopUp"))
            favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
        },
    )
}

/**
 * A single-button notice: both confirm and dismiss only dispatch ClosePopup, so the current stage
 * and selections stay as they are.
 */
@Composable
fun FavoritesMaxSelectionsPopup(
    favoritesViewModel: FavoritesViewModel,
) {
    Modal(
        title = stringResource(R.string.favorites_modal_max_selections_title),
        description = stringResource(R.string.favorites_modal_max_selections_description),
        primaryButtonText = stringResource(R.string.favorites_got_it),
        onPrimaryClick = {
            favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
        },
        onDismissRequest = {
            favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
        },
    )
}

/**
 * Try Again dispatches Finish again; Discard tracks the press and closes the flow; dismiss tracks
 * a cancel and clears the popup.
 */
@Composable
fun FavoritesErrorPopup(
    favoritesViewModel: FavoritesViewModel,
    closeAction: () -> Unit,
) {
    Modal(
        title = stringResource(R.string.favorites_modal_error_title),
        description = stringResource(R.string.favorites_modal_error_description),
        primaryButtonText = stringResource(R.string.favorites_try_again),
        secondaryButtonText = stringResource(R.string.favorites_discard),
        onPrimaryClick = {
            favoritesViewModel.store.dispatch(FavoritesActions.TrackAction("Try Again", "PopUp"))
            favoritesViewModel.store.dispatch(FavoritesActions.Finish)
        },
        onSecondaryClick = {
            favoritesViewModel.store.dispatch(FavoritesActions.TrackAction("Discard", "PopUp"))
            closeAction()
        },
        onDismissRequest = {
            favoritesViewModel.store.dispatch(FavoritesActions.TrackAction("Cancel", "PopUp"))
            favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
        },
    )
}

/**
 * Apply dispatches Apply, clears the popup and pops one destination. Discard also clears the
 * popup, then pops unless the current stage is Hub, where there is nothing to pop back to, so the
 * flow closes instead.
 */
@Composable
fun FavoritesApplyChangesPopup(
    favoritesViewModel: FavoritesViewModel,
    state: FavoritesState,
    navController: NavHostController,
    closeAction: () -> Unit,
) {
    Modal(
        title = stringResource(R.string.favorites_modal_apply_changes_title),
        description = stringResource(R.string.favorites_modal_apply_changes_description),
        primaryButtonText = stringResource(R.string.favorites_yes_apply_them),
        secondaryButtonText = stringResource(R.string.favorites_discard),
        onPrimaryClick = {
            favoritesViewModel.store.dispatch(FavoritesActions.Apply)
            favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
            navController.navigateUp()
        },
        onSecondaryClick = {
            favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
            if (state.currentStage != FavoritesState.Stage.Hub) navController.navigateUp()
            else closeAction()
        },
        onDismissRequest = {
            favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
        },
    )
}

/**
 * Uses the apply-changes strings. In hub edit mode, confirm dispatches ClosePopup then Arrange and
 * discard dispatches Cancel, so the screen stays open; outside edit mode, confirm dispatches
 * Finish and discard closes the flow.
 */
@Composable
fun FavoritesSaveChangesPopup(
    favoritesViewModel: FavoritesViewModel,
    state: FavoritesState,
    cancelTitle: String,
    closeAction: () -> Unit,
) {
    // Resolved outside the click lambdas so the same localized button titles can be sent as
    // tracking labels.
    val buttonPrimaryTitle = stringResource(R.string.favorites_yes_apply_them)
    val buttonSecondaryTitle = stringResource(R.string.favorites_discard)

    Modal(
        title = stringResource(R.string.favorites_modal_apply_changes_title),
        description = stringResource(R.string.favorites_modal_apply_changes_description),
        primaryButtonText = stringResource(R.string.favorites_yes_apply_them),
        secondaryButtonText = stringResource(R.string.favorites_discard),
        onPrimaryClick = {
            favoritesViewModel.store.dispatch(FavoritesActions.TrackAction(buttonPrimaryTitle, "PopUp"))
            if (state.isHubEditMode) {
                favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
                favoritesViewModel.store.dispatch(FavoritesActions.Arrange)
            } else {
                favoritesViewModel.store.dispatch(FavoritesActions.Finish)
            }
        },
        onSecondaryClick = {
            favoritesViewModel.store.dispatch(FavoritesActions.TrackAction(buttonSecondaryTitle, "PopUp"))
            favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
            if (state.isHubEditMode) {
                favoritesViewModel.store.dispatch(FavoritesActions.Cancel)
            } else {
                closeAction()
            }
        },
        onDismissRequest = {
            favoritesViewModel.store.dispatch(FavoritesActions.TrackAction(cancelTitle, "PopUp"))
            favoritesViewModel.store.dispatch(FavoritesActions.ClosePopup)
        },
    )
}


/**
 * Lays out the top bar, the bottom bar and the nav host, then turns a Finish stage in state into a
 * navigation or a close.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun FavoritesContent(
    state: FavoritesState,
    dispatchAction: (FavoritesActions) -> Unit,
    closeAction: () -> Unit,
    controller: NavHostController
) {
    // The top bar is omitted, not merely hidden, for stages outside the list in showTopBar.
    val showTopBar = showTopBar(state.currentStage)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(color = dkColors.background),
        topBar = {
            if (showTopBar)
                FavoritesTopBar(
                    favoritesCurrentStage = state.currentStage,
                    favoritesFlow = state.flow,
                    canExitStage = state.doneButtonEnabled,
                    dispatchAction = dispatchAction,
                    closeAction = closeAction,
                    navigateUp = { controller.navigateUp() },
                )
        },
        bottomBar = {
            FavoritesBottomBar(
                state = state,
                navigateTo = NavigateToStage(state, controller),
                dispatchAction = dispatchAction,
                closeAction = closeAction
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Each route in the graph comes from FavoritesNavGraphBuilder built from the current
            // state; pushes slide in while the old screen fades out, and pops fade in while the
            // leaving screen slides out.
            AnimatedNavHost(
                navController = controller,
                startDestination = getStartDestination(state),
                modifier = Modifier.fillMaxSize(),
                enterTransition = FavoritesSlideIn,
                exitTransition = FavoritesFadeOut,
                popEnterTransition = FavoritesFadeIn,
                popExitTransition = FavoritesSlideOut,
                builder = FavoritesNavGraphBuilder(state, dispatchAction)
            )
        }
    }

    // Read on every composition of this function; a null route means no destination is set on the
    // controller yet.
    val currentDestination = controller.currentDestination
    val route = currentDestination?.route

    // Once the store reports Finish, the nav host has to follow it: the onboarding flow pushes the
    // Finish route, and the hub flow has no Finish screen, so it closes the whole flow.
    if (state.currentStage == FavoritesState.Stage.Finish) {
        // Returning when there is no route yet, or when the Finish route is already shown, keeps
        // later recompositions from pushing Finish a second time.
        if (route.isNullOrEmpty() || route == FavoritesState.Stage.Finish.name) {
            return
        }

        if (state.flow == FavoritesState.Flow.OnBoarding) {
            navigateTo(nextStage = FavoritesState.Stage.Finish, state = state, navController = controller)
        } else {
            closeAction()
        }
    }
}

/**
 * Reading the back stack entry as state makes the caller recompose after each navigation; the
 * result is null until the controller has a destination.
 */
@Composable
private fun currentRoute(controller: NavHostController): String? {
    val navBackStackEntry by controller.currentBackStackEntryAsState()
    return navBackStackEntry?.destination?.route
}

/**
 * Onboarding starts at the Leagues stage and the hub flow starts at Hub; the when covers both Flow
 * values, so there is no fallback route.
 */
@Composable
private fun getStartDestination(state: FavoritesState): String {
    return when (state.flow) {
        FavoritesState.Flow.OnBoarding -> FavoritesState.Stage.Leagues.name
        FavoritesState.Flow.Hub -> FavoritesState.Stage.Hub.name
    }
}

/**
 * Only the Leagues, Teams, Players and Hub stages get a top bar; any other stage, such as Finish,
 * is drawn without one.
 */
@Composable
private fun showTopBar(stage: FavoritesState.Stage): Boolean {
    return when (stage) {
        FavoritesState.Stage.Leagues,
        FavoritesState.Stage.Teams,
        FavoritesState.Stage.Players,
        FavoritesState.Stage.Hub -> true
        else -> false
    }
}

/**
 * Chooses the navigation for a stage change. An explicit Hub pops one entry instead of pushing a
 * new hub screen, and any other explicit stage is pushed by its enum name. A null nextStage falls
 * back to state.nextStage, so with state.nextStage set to Teams the controller navigates to
 * "Teams".
 */
internal fun navigateTo(nextStage: FavoritesState.Stage?, state: FavoritesState, navController: NavHostController) {
    if (nextStage != null) {
        if (nextStage == FavoritesState.Stage.Hub) {
            navController.navigateUp()
        } else {
            navController.navigate(nextStage.name)
        }
    } else {
        navController.navigate(state.nextStage.name)
    }
}
