package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

/**
 * The heading of a league's markets, with the league's icon and an optional call to action.
 */
data class MarketListLeagueHeaderItem(
    override val id: String,
    val name: String,
    val sportId: String? = null,
    val leagueId: String? = null,
    val ctaText: String? = null,
    val ctaOnTap: (() -> Unit)? = null,
) : MarketListItem
