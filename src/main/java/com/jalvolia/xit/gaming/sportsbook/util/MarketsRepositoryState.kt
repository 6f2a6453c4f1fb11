/*
 * Closed set of singleton load states: error, loading or success.
 */
package com.jalvolia.xit.gaming.sportsbook.util

sealed class MarketsRepositoryState {
    object Error : MarketsRepositoryState()
    object Loading : MarketsRepositoryState()
    object Success : MarketsRepositoryState()
}
