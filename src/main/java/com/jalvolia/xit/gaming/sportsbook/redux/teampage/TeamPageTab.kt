/*
 * Names the four team page tabs; each tab's name is sent as a tracking property.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

enum class TeamPageTab {
    TeamOdds,
    Roster,
    Stats,
    News,
}
