/*
 * Holds shared composable lambdas: two that draw nothing and one that stacks four
 * FavoritesOnBoardingToolbar instances in a top-aligned column. Each toolbar gets a FavoritesState
 * built from a different list state, and every click callback is a no-op.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState

object `ComposableSingletons$FavoritesBottomBarKt` {
    /**
     * Empty composable content; invoking it emits no UI, and lambda_2 behaves the same way.
     */
    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}

    // Onboarding toolbar in the error, loading and loaded list states
    internal val lambda_3: @Composable () -> Unit = {
        val state = FavoritesState.ListState(
            listContentState = FavoritesState.ListContentState.Error, requestType = FavoritesState.FavoritesType.League
        )
        val favoritesState = FavoritesState(
            listState = state
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first toolbar gets the Error list state with the League request type, built
            // before the Column.
            FavoritesOnBoardingToolbar(favoritesState = favoritesState, onLeagueClick = {}, onPlayerClick = {}, onDismissButtonClick = {})
            // These declarations sit inside the Column content lambda, so they shadow the outer
            // state and favoritesState, and the toolbar below receives the Loading state rather
            // than Error.
            val state = FavoritesState.ListState(
                listContentState = FavoritesState.ListContentState.Loading, requestType = FavoritesState.FavoritesType.League
            )
            val favoritesState = FavoritesState(
                listState = state
            )
            FavoritesOnBoardingToolbar(favoritesState = favoritesState, onLeagueClick = {}, onPlayerClick = {}, onDismissButtonClick = {})
            // The third toolbar is Loaded with an empty item list and still League, so it differs
            // from the second only in content state.
            val state1 = FavoritesState.ListState(
                listContentState = FavoritesState.ListContentState.Loaded(items = emptyList()), requestType = FavoritesState.FavoritesType.League
            )
            val favoritesState1 = FavoritesState(
                listState = state1
            )
            FavoritesOnBoardingToolbar(favoritesState = favoritesState1, onLeagueClick = {}, onPlayerClick = {}, onDismissButtonClick = {})
            // The fourth toolbar switches the request type to Player while keeping an empty Loaded
            // list.
            val state2 = FavoritesState.ListState(
                listContentState = FavoritesState.ListContentState.Loaded(items = emptyList()), requestType = FavoritesState.FavoritesType.Player
            )
            // Only this state sets canDowngrade to true; the other three use the FavoritesState
            // default.
            val favoritesState2 = FavoritesState(
                listState = state2,
                canDowngrade = true
            )
            FavoritesOnBoardingToolbar(favoritesState = favoritesState2, onLeagueClick = {}, onPlayerClick = {}, onDismissButtonClick = {})
        }
    }
}
