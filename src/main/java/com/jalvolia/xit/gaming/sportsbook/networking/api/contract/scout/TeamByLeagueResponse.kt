/*
 * Groups a league with its teams, league-wide featured players and per-team player lists keyed by
 * Int, the type of Team.teamId.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class TeamByLeagueResponse(
    val league: League?,
    val teams: List<Team>?,
    val featuredPlayersForLeague: List<Player>?,
    val playersByTeam: Map<Int, List<Player>>?
)
