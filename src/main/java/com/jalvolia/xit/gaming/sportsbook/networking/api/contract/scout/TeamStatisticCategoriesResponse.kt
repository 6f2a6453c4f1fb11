/*
 * Pairs statistic categories with league seasons; both lists may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class TeamStatisticCategoriesResponse(
    val statisticCategories: List<StatisticCategory>?,
    val leagueSeasons: List<LeagueSeason>?,
)
