/*
 * Closed set of progress states for a load that can end with nothing found.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

sealed class LoadingState {
    object NotStarted : LoadingState()
    object Loading : LoadingState()
    object Success : LoadingState()
    object NotFound : LoadingState()
}
