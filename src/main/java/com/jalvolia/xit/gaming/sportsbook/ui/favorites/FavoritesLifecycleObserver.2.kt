/*
 * Connects a lifecycle owner to the favorites store: creation dispatches Initialise and each
 * resume dispatches Update, so the data refreshes whenever the screen comes back to the
 * foreground.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel

private class FavoritesLifecycleObserver(
    private val viewModel: FavoritesViewModel,
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // An observer added to an owner that is already resumed still receives ON_CREATE and
            // then ON_RESUME, so Initialise is dispatched before Update.
            Lifecycle.Event.ON_CREATE -> viewModel.store.dispatch(
                FavoritesActions.Initialise,
            )

            Lifecycle.Event.ON_RESUME -> viewModel.store.dispatch(
                FavoritesActions.Update,
            )

            else -> Unit
        }
    }
}
