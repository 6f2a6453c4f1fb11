/*
 * Drives the game info modal through a Redux-style store: a reducer built in the init block turns
 * each action into a copy of GameInfoModalState, and a single middleware then runs the side
 * effects, which are game launches, jackpot opt-out, analytics and popup navigation. Three
 * coroutines started at construction feed visibility, jackpot opt status and user key updates from
 * injected providers into the store as actions. An Initialize action should be dispatched before
 * launch or tracking actions. Until then the launch context is null, the analytics properties are
 * empty, and launch and tracking calls read whatever gameDetails the initial state holds.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvolia.compat.DaggerInjectorProvider
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.GameInfoModalAnalyticsBuilder
import com.jalvolia.xit.gaming.casino.init.GameDetailsProvider
import com.jalvolia.xit.gaming.casino.init.GameLaunchProvider
import com.jalvolia.xit.gaming.casino.init.JackpotActionsProvider
import com.jalvolia.xit.gaming.casino.init.UserProvider
import com.jalvolia.xit.gaming.casino.init.XitNavigationProvider
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.model.JackpotOptStatusUpdate
import com.jalvolia.xit.gaming.casino.model.PCJPOptStatus

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * coroutineDispatcher is used only by the three flow collectors, and initialState seeds the store.
 */
class GameInfoModalViewModel(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    initialState: GameInfoModalState = GameInfoModalState()
) : ViewModel() {

    @Inject
    lateinit var gameDetailsProvider: GameDetailsProvider

    @Inject
    lateinit var gameLaunchProvider: GameLaunchProvider

    @Inject
    lateinit var jackpotActionsProvider: JackpotActionsProvider

    @Inject
    lateinit var navigationProvider: XitNavigationProvider

    @Inject
    lateinit var trackingCoordinator: TrackingCoordinator

    @Inject
    lateinit var userProvider: UserProvider

    /**
     * Stays null until the first Initialize action, and a null value is interpolated into the
     * launch context text as the word null.
     */
    private var launchContext: String? = null
    /**
     * Replaced as a whole by each Initialize action and passed unchanged to every launch call and
     * to the opt-in event.
     */
    private var xamarinProvidedAnalyticsProperties: Map<String, Any> = emptyMap()

    /**
     * Button labels passed to launchGameContext, one for each launch action, so analytics can tell
     * which button started the game.
     */
    private val playCash = "Play Cash"
    private val casinoCredits = "Casino Credits"
    private val demo = "Demo"
    private val optInAndPlay = "Opt in And Play"

    /**
     * Reads launchContext when it is called, not when it is created, so a later Initialize changes
     * it. For example, launchContext "Lobby" with playCash gives "Native Game info modal from
     * Lobby - Play Cash button tapped".
     */
    private var launchGameContext = { contextButtonType: String ->
        "Native Game info modal from $launchContext - $contextButtonType button tapped"
    }

    /**
     * Assigned once in init; the middleware, the collectors and the private helpers all read and
     * dispatch through it.
     */
    val store: Store<GameInfoModalState>

    init {
        // Injection must run before the collectors below, which read the lateinit providers at
        // once; reading one earlier would throw UninitializedPropertyAccessException.
        DaggerInjectorProvider.getInstance().inject(this)

        // Each branch runs after next(action), so the reducer has already applied the action and
        // store.state here is the post-reducer state. For the launch actions, isGameInfoModalShowing is
        // false by the time the game launch call is made.
        val gameInfoModalMiddleware = createMiddleware { store: Store<GameInfoModalState>, next: (Action) -> Unit, action: Action ->
            next(action)

            // Initialize has no reducer branch, so it leaves the state unchanged; handleInitialize
            // then dispatches SetInitializedState back into the same store from inside this
            // middleware.
            if (action is GameInfoModalActions.Initialize) {
                handleInitialize(action)
            } else if (action is GameInfoModalActions.LaunchCashGame) {
                // The launch reducers change only the visibility flag, so this guid is the one set
                // by the last SetInitializedState.
                gameLaunchProvider.launchCashGame(
                    store.state.gameDetails.guid,
                    launchGameContext(playCash),
                    xamarinProvidedAnalyticsProperties
                )
                // Runs after the launch call, so the popup is popped only once the launch has been
                // requested.
                closeGameInfoModalView()
            } else if (action is GameInfoModalActions.LaunchCasinoCreditsGame) {
                gameLaunchProvider.launchCasinoCreditsGame(
                    store.state.gameDetails.guid,
                    launchGameContext(casinoCredits),
                    xamarinProvidedAnalyticsProperties
                )
                closeGameInfoModalView()
            } else if (action is GameInfoModalActions.LaunchDemo) {
                gameLaunchProvider.launchDemoGame(
                    store.state.gameDetails.guid,
                    launchGameContext(demo),
                    xamarinProvidedAnalyticsProperties
                )
                closeGameInfoModalView()
            } else if (action is GameInfoModalActions.OptOut) {
                // The reducer does not change state for OptOut, and the modal stays open. The
                // loading flag and opt status change only when an OptStatusUpdated action arrives,
                // such as one from jackpotOptStatusFlow.
                jackpotActionsProvider.playerContributionOptOutButtonTapped(
                    store.state.gameDetails.guid
                )
                trackOptOutEvent(store.state)
            } else if (action is GameInfoModalActions.OptInAndPlay) {
                // Unlike opt-out, the event is tracked before the provider call here.
                trackOptInEvent(store.state)
                gameLaunchProvider.launchCashGameOptIn(
                    store.state.gameDetails.guid,
                    launchGameContext(optInAndPlay),
                    xamarinProvidedAnalyticsProperties
                )
                closeGameInfoModalView()
            } else if (action is GameInfoModalActions.TrackGameInfoModalClosed) {
                // The reducer has already set isGameInfoModalShowing to false. Tracking still reads the game
                // details from the current state.
                trackGameInfoModalCloseEvent(store.state)
                closeGameInfoModalView()
            } else if (action is GameInfoModalActions.JackpotTermsTapped) {
                // There is no reducer branch for this action, so the state and the modal are left
                // as they are.
                gameDetailsProvider.onJackpotTermsTapped(store.state.gameDetails.guid)
            }
        }

        // The only middleware, so every dispatched action passes through the branches above after
        // reduction.
        val storeEnhancer = applyMiddleware(gameInfoModalMiddleware)

        store = createStore(
            { state, action ->
                var newState = state

                // Actions with no branch here, such as Initialize, OptOut and JackpotTermsTapped,
                // return the incoming state unchanged.
                if (action is GameInfoModalActions.SetInitializedState) {
                    newState = handleSetInitializedState(state, action)
                } else if (action is GameInfoModalActions.UserKeyUpdated) {
                    // A null or "" key gives false; any other string, for example "abc", gives
                    // true.
                    newState = newState.copy(isUserLoggedIn = action.userKey.isNullOrEmpty().not())
                } else if (action is GameInfoModalActions.LaunchCashGame) {
                    newState = newState.copy(isGameInfoModalShowing = false)
                } else if (action is GameInfoModalActions.LaunchCasinoCreditsGame) {
                    newState = newState.copy(isGameInfoModalShowing = false)
                } else if (action is GameInfoModalActions.LaunchDemo) {
                    newState = newState.copy(isGameInfoModalShowing = false)
                } else if (action is GameInfoModalActions.OptInAndPlay) {
                    newState = newState.copy(isGameInfoModalShowing = false)
                } else if (action is GameInfoModalActions.OptStatusUpdated) {
                    newState = handleOptStatusUpdated(state, action)
                } else if (action is GameInfoModalActions.CasinoCreditsUpdated) {
                    // No state change
                } else if (action is GameInfoModalActions.TrackGameInfoModalClosed) {
                    newState = newState.copy(isGameInfoModalShowing = false)
                } else if (action is GameInfoModalActions.SetIsComposedLayout) {
                    newState = newState.copy(isComposedLayout = action.isComposedLayout)
                } else if (action is GameInfoModalActions.GameInfoModalVisibilityUpdated) {
                    // The provider flow can show or hide the modal; the launch and close actions
                    // always force the flag to false.
                    newState = newState.copy(isGameInfoModalShowing = action.isVisible)
                }

                newState
            },
            initialState,
            storeEnhancer
        )

        // Collect the game info modal visibility flow and dispatch the action
        viewModelScope.launch(coroutineDispatcher) {
            // Collection runs on coroutineDispatcher, which is IO by default, so dispatch is
            // called off the main thread, and it stops when viewModelScope is cancelled.
            gameDetailsProvider.gameInfoModalVisibilityFlow
                .collect { isVisible ->
                    store.dispatch(GameInfoModalActions.GameInfoModalVisibilityUpdated(isVisible))
                }
        }

        // Collect the jackpot opt status flow and dispatch the action
        viewModelScope.launch(coroutineDispatcher) {
            jackpotActionsProvider.jackpotOptStatusFlow
                .collect { optStatus ->
                    store.dispatch(GameInfoModalActions.OptStatusUpdated(optStatus))
                }
        }

        // Collect the user key flow and dispatch the action
        viewModelScope.launch(coroutineDispatcher) {
            userProvider.userKeyFlow
                .collect { userKey ->
                    store.dispatch(GameInfoModalActions.UserKeyUpdated(userKey))
                }
        }
    }

    /**
     * Null image source, min bet and max bet become empty strings. hasCasinoCredits comes from the
     * canUseFreeCredits argument, not from the game.
     */
    private fun getStateFromGame(
        game: Game,
        canUseFreeCredits: Boolean,
        state: GameInfoModalState = GameInfoModalState()
    ): GameInfoModalState {
        return state.copy(
            gameDetails = GameDetails(
                gameName = game.name,
                type = game.type,
                gameImageSource = game.gameImageSource ?: "",
                minBet = game.minBet ?: "",
                maxBet = game.maxBet ?: "",
                guid = game.guid,
                isDemoable = game.isDemoable,
                currencyCode = game.currencyCode,
                hasCasinoCredits = canUseFreeCredits
            ),
            jalvoLiaJackpot = game.jalvoLiaJackpot
        )
    }

    /**
     * Handle the SetInitializedState action by updating the GameInfoModalState accordingly.
     */
    private fun handleSetInitializedState(
        state: GameInfoModalState,
        action: GameInfoModalActions.SetInitializedState
    ): GameInfoModalState {
        // When no game is supplied, the existing details, jackpot and flags are kept, and only the
        // login flag is replaced.
        return if (action.game != null) {
            // Details are built on top of a fresh GameInfoModalState, not the current one.
            // isComposedLayout is carried over; other fields such as isGameInfoModalShowing and
            // isOptOutButtonLoading revert to their defaults here.
            getStateFromGame(action.game, action.canUseFreeCredits).copy(
                isUserLoggedIn = action.isUserLoggedIn,
                isComposedLayout = state.isComposedLayout
            )
        } else {
            state.copy(isUserLoggedIn = action.isUserLoggedIn)
        }
    }


    /**
     * Handle the OptStatusUpdated action by updating the GameInfoModalState accordingly.
     */
    private fun handleOptStatusUpdated(
        state: GameInfoModalState,
        action: GameInfoModalActions.OptStatusUpdated
    ): GameInfoModalState {
        // If jalvoLiaJackpot is null, it stays null, but the loading flag is still updated.
        // Statuses not listed leave the state unchanged.
        return when (action.optStatus) {
            // An OptedOut update maps to NotOptedIn, and the button's loading state ends.
            JackpotOptStatusUpdate.OptedOut -> state.copy(
                jalvoLiaJackpot = state.jalvoLiaJackpot?.copy(
                    userOptStatus = PCJPOptStatus.NotOptedIn
                ),
                isOptOutButtonLoading = false
            )
            // An OptedIn update sets the jackpot status to OptedIn and also ends the loading
            // state.
            JackpotOptStatusUpdate.OptedIn -> state.copy(
                jalvoLiaJackpot = state.jalvoLiaJackpot?.copy(
                    userOptStatus = PCJPOptStatus.OptedIn
                ),
                isOptOutButtonLoading = false
            )
            // Loading changes only the flag and leaves the jackpot's opt status as it was.
            JackpotOptStatusUpdate.Loading -> state.copy(isOptOutButtonLoading = true)
            // Active clears the loading flag without touching the jackpot's opt status.
            JackpotOptStatusUpdate.Active -> state.copy(isOptOutButtonLoading = false)
            else -> state
        }
    }

    /**
     * Handle the Initialize action by setting up the initial state.
     */
    private fun handleInitialize(action: GameInfoModalActions.Initialize) {
        // These are stored even when the guid is empty, so later launches and events use the
        // newest context.
        launchContext = action.launchContext
        xamarinProvidedAnalyticsProperties = action.xamarinProvidedAnalyticsProperties

        // Only initialize if we have a non-empty guid
        if (action.guid.isNotEmpty()) {
            // getGameDetails can yield no game, in which case handleSetInitializedState keeps the
            // current details and updates only the login flag.
            store.dispatch(
                GameInfoModalActions.SetInitializedState(
                    game = gameDetailsProvider.getGameDetails(action.guid),
                    isUserLoggedIn = gameDetailsProvider.isUserLoggedIn(),
                    canUseFreeCredits = gameDetailsProvider.canUseFreeCredits(action.guid)
                )
            )
        }
    }

    /**
     * Close the game info modal view if not in composed layout.
     */
    private fun closeGameInfoModalView() {
        // In a composed layout there is no popup page to pop, so the modal is hidden only through
        // isGameInfoModalShowing, which the reducer has already cleared.
        if (store.state.isComposedLayout.not()) {
            // Pops the popup page that hosts this modal in the non-composed layout.
            navigationProvider.popPopupPageAsync()
        }
    }

    /**
     * Track the event when the game info modal is closed.
     */
    private fun trackGameInfoModalCloseEvent(state: GameInfoModalState) {
        // hasJackpot is true only when the state holds a jackpot, which comes from the game in
        // SetInitializedState.
        val event = GameInfoModalAnalyticsBuilder.buildInfoModalClosed(
            gameId = state.gameDetails.guid,
            gameName = state.gameDetails.gameName,
            hasJackpot = state.jalvoLiaJackpot != null
        )
        trackingCoordinator.trackEvent(event)
    }

    private fun trackOptInEvent(state: GameInfoModalState) {
        // The opt-in event carries both the launch context and the analytics properties stored by
        // Initialize.
        val event = GameInfoModalAnalyticsBuilder.buildInfoModalOptIn(
            gameId = state.gameDetails.guid,
            launchContext = launchContext,
            xamarinProvidedAnalyticsProperties = xamarinProvidedAnalyticsProperties
        )
        trackingCoordinator.trackEvent(event)
    }

    private fun trackOptOutEvent(state: GameInfoModalState) {
        // The opt-out event carries the launch context but not the analytics properties.
        val event = GameInfoModalAnalyticsBuilder.buildInfoModalOptOut(
            gameId = state.gameDetails.guid,
            launchContext = launchContext,
        )
        trackingCoordinator.trackEvent(event)
    }

}
