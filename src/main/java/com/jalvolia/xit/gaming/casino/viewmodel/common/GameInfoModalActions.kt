/*
 * Declares the Redux actions for the game info modal as one sealed interface extending Action, so
 * a when over them can be exhaustive. Singleton objects signal events without data, and data
 * classes carry values and compare structurally.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.common

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.model.JackpotOptStatusUpdate

@Suppress("UnsafeCallOnNullableType")
sealed interface GameInfoModalActions: Action {
    object TrackGameInfoModalClosed: GameInfoModalActions
    /**
     * Carries a launch context that may be null, a required guid and analytics properties keyed by
     * string.
     */
    data class Initialize(
        val launchContext: String?,
        val guid: String,
        val xamarinProvidedAnalyticsProperties: Map<String, Any>,
    ): GameInfoModalActions
    /**
     * The game may be null, so this action can set the login and free-credit flags without a game.
     */
    data class SetInitializedState(
        val game: Game?,
        val isUserLoggedIn: Boolean,
        val canUseFreeCredits: Boolean
    ): GameInfoModalActions
    data class UserKeyUpdated(val userKey: String?): GameInfoModalActions
    data class OptStatusUpdated(val optStatus: JackpotOptStatusUpdate?): GameInfoModalActions
    object OptOut: GameInfoModalActions
    object OptInAndPlay: GameInfoModalActions
    object LaunchCashGame: GameInfoModalActions
    object LaunchDemo: GameInfoModalActions
    object LaunchCasinoCreditsGame: GameInfoModalActions
    data class GameInfoModalVisibilityUpdated(val isVisible: Boolean): GameInfoModalActions
    object JackpotTermsTapped: GameInfoModalActions
    data class SetIsComposedLayout(val isComposedLayout: Boolean): GameInfoModalActions
    object CasinoCreditsUpdated: GameInfoModalActions
}
