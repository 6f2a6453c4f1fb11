/*
 * Renders one lobby games carousel and ties it to the GamesCarouselViewModel store. While
 * composed, it forwards jackpot strings from FirebaseEventListener.updateJackpots to the store. On
 * every composition it either requests the recently played list and clears the lobby's refresh
 * flag, or registers a carousel from the model's game GUIDs. It then draws HorizontalCarousel,
 * whose click callbacks become store actions.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalvolia.viewmodels.CasinoLobbyViewModel
import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.casino.init.FirebaseEventListener
import com.jalvolia.xit.gaming.casino.model.GamesModel
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions.UpdateRecentlyPlayedGames
import com.jalvolia.xit.gaming.casino.ui.common.HorizontalCarousel
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselActions.AddGameCarousel
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselActions.ClickGameIcon
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselActions.ClickGameInfoIcon
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselActions.FetchGameCarouselGames
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselActions.UpdateGamesCarouselsJackpots
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselViewModel

@Composable
fun HorizontalCarouselWidget(
    model: GamesModel,
    viewModel: GamesCarouselViewModel = viewModel(),
    lobbyViewModel: CasinoLobbyViewModel? = null
) {
    // Push jackpot updates from Firebase into the carousel store. The observer is added once while
    // the widget is shown, not again on each recomposition.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both values, so a new lifecycle owner or view model disposes the old observer
    // before registering a fresh one.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = Observer<String> { viewModel.store.dispatch(UpdateGamesCarouselsJackpots(it)) }
        FirebaseEventListener.updateJackpots.observe(lifecycleOwner, observer)
        // Removes the exact observer instance created above, so it is not left attached after
        // leaving composition.
        onDispose { FirebaseEventListener.updateJackpots.removeObserver(observer) }
    }

    // isRecentlyPlayed is nullable, so null counts as false; the lobby flag is read only when a
    // lobby view model was passed.
    if (model.isRecentlyPlayed == true ||
        (lobbyViewModel != null && lobbyViewModel.store.state.shouldRefreshRecentlyPlayed)
    ) {
        viewModel.store.dispatch(
            FetchGameCarouselGames(
                stringResource(R.string.recently_played)
            )
        )
        // Clears the flag, so later compositions take this branch again only while
        // isRecentlyPlayed is true or the lobby sets the flag anew.
        lobbyViewModel?.store?.dispatch(UpdateRecentlyPlayedGames(false))
    } else if (!model.gameGuids.isNullOrEmpty()) {
        // A null or empty GUID list dispatches nothing here.
        viewModel.store.dispatch(AddGameCarousel(model.title, model.gameGuids, false, model.dynamicCategoryId))
    }

    // Clicks are only turned into actions here; the store decides what they do.
    HorizontalCarousel(
        model = model,
        viewModel = viewModel,
        onClick = { game, index, guid ->
            viewModel.store.dispatch(ClickGameIcon(game, index, guid))
        },
        onInfoButtonClick = {
            viewModel.store.dispatch(ClickGameInfoIcon(it))
        }
    )
}
