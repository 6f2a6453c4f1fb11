package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel

/**
 * [LifecycleEventObserver] which dispatches [FavoritesActions.Initialise] when lifecycle moves to
 * [Lifecycle.Event.ON_CREATE].
 */
private class FavoritesLifecycleObserver(
    private val favoritesViewModel: FavoritesViewModel,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE dispatches, so Initialise fires once per creation of the owner. An
        // observer added after creation still has ON_CREATE replayed.
        if (event == Lifecycle.Event.ON_CREATE) {
            favoritesViewModel.store.dispatch(FavoritesActions.Initialise)
        }
    }
}
