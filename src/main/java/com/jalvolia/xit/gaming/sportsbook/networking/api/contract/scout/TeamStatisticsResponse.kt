/*
 * Holds team statistics for one league season and statistic category; each field may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class TeamStatisticsResponse(
    val teamStatistics: List<Statistic>?,
    val leagueSeason: LeagueSeason?,
    val statisticCategory: StatisticCategory?,
)
