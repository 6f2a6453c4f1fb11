package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import kotlinx.coroutines.flow.FlowCollector

/**
 * Callback invoked when team name visibility changes.
 */
internal class TeamNameVisibilityCollector(
    private val isTeamNameVisible: (Boolean) -> Unit
) : FlowCollector<Boolean> {
    /**
     * Forwards every emitted value to the callback in order, without filtering out repeats.
     */
    override suspend fun emit(value: Boolean) {
        isTeamNameVisible(value)
    }
}
