package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.runtime.State

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Team

/**
 * Passes the team's display name to the external callback, or an empty string when it is hidden.
 */
internal class TeamDisplayNameCallback(
    private val externalTeamDisplayCallback: (String) -> Unit,
    private val teamState: State<Team?>
) : (Boolean) -> Unit {
    override fun invoke(hideName: Boolean) {
        if (hideName) {
            externalTeamDisplayCallback("")
        } else {
            // Null parts become empty strings: "ABC" and "Foo" give "ABC Foo", and a null team
            // gives a single space.
            externalTeamDisplayCallback(
                teamState.value?.abbreviation.orEmpty() + " " + teamState.value?.shortName.orEmpty()
            )
        }
    }
}
