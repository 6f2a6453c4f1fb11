/*
 * Contract for a component that runs a RefreshAction and exposes Compose-observable refreshing
 * state.
 */
package com.jalvolia.xit.gaming.sportsbook.util

import androidx.compose.runtime.MutableState

interface RefreshListener {
    fun refresh(refreshAction: RefreshAction)
    val isRefreshing: MutableState<Boolean>
}
