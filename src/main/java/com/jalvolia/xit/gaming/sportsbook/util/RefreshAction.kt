/*
 * Redux actions naming which sportsbook data to reload, narrowing from the whole repository to a
 * sport, subcategory or league; the quick-SGP variant also carries optional American odds bounds.
 */
package com.jalvolia.xit.gaming.sportsbook.util

import com.jalvolia.redux.Action

sealed interface RefreshAction : Action {
    object RepositoryRefresh : RefreshAction
    data class PrimaryTabRefresh(val sportId: String) : RefreshAction
    data class SecondaryTabRefresh(val sportId: String?, val subcategoryId: Int?) : RefreshAction
    data class LeagueRefresh(val sportId: String, val subcategoryId: Int, val leagueId: String) :
        RefreshAction

    data class QuickSGPRefresh(
        val leagueId: String,
        val minAmericanOdds: Int? = null,
        val maxAmericanOdds: Int? = null,
        val includeFilters: Boolean,
    ) : RefreshAction
}
