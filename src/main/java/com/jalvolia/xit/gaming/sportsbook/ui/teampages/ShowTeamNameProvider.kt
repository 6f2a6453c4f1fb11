/*
 * Returns the Compose State's current Boolean on each call, so callers see later changes.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.runtime.State

internal class ShowTeamNameProvider(
    private val showTeamName: State<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean = showTeamName.value
}
