package com.jalvolia.xit.gaming.sportsbook.redux.teampage

/**
 * The four sections of the team page's odds tab, one per Dugout call: the team's upcoming events
 * (the first one is the featured event), its micromarkets, props and futures.
 */
enum class TeamSubcategoryDomain {
    UPCOMING,
    MICROMARKETS,
    PROPS,
    FUTURES,
}
