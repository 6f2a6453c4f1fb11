package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.Composable

/**
 * Holds singleton composable lambda instances for the favorites widget, so they are
 * created once and reused instead of being rebuilt on every recomposition.
 */
internal object FavoritesWidgetSingletons {
    @JvmField
    internal var lambda6: @Composable () -> Unit = @Composable {
        // Click and dismiss callbacks are no-ops, so this instance only renders the Dismissible
        // empty state.
        EmptyState(type = FavoritesWidgetType.Dismissible, onEditFavoritesClick = { }, onDismiss = { })
    }

    @JvmField
    internal var lambda7: @Composable () -> Unit = @Composable {
        EmptyState(type = FavoritesWidgetType.MyAccount, onEditFavoritesClick = { }, onDismiss = { })
    }

    @JvmField
    internal var lambda8: @Composable () -> Unit = @Composable {
        // The trailing lambda does nothing, so this error state has no action.
        ErrorState {

        }
    }

    @JvmField
    internal var lambda9: @Composable () -> Unit = @Composable {
        Placeholder()
    }
}
