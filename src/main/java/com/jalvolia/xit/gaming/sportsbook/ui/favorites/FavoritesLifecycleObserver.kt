package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel

/**
 * [LifecycleEventObserver] which dispatches [FavoritesActions.Initialise] when lifecycle moves to
 * [Lifecycle.Event.ON_CREATE], and [FavoritesActions.Update] on every [Lifecycle.Event.ON_RESUME],
 * including the first. All other events are ignored.
 */
internal class FavoritesLifecycleObserver(
    private val favoritesViewModel: FavoritesViewModel,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Initialise fires once per creation of the owner. An observer added after creation still
        // has ON_CREATE replayed.
        when (event) {
            Lifecycle.Event.ON_CREATE -> favoritesViewModel.store.dispatch(FavoritesActions.Initialise)
            Lifecycle.Event.ON_RESUME -> favoritesViewModel.store.dispatch(FavoritesActions.Update)
            else -> Unit
        }
    }
}
