/*
 * Folds team-page actions into the stats part of TeamPageState and returns a copied state each
 * time. A page load clears all stats data and sets TabLoading. A full stats load sets TabLoading
 * and a category load sets StatsLoading. Each result action is applied only while its matching
 * pending state still holds, so a result that arrives late or out of order is dropped. Results
 * resolve to Error, Success or Empty, selection actions only change the chosen ids, and any other
 * action passes the state through unchanged.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.LeagueSeason
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Statistic
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.StatisticCategory
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.StatLoadingState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab

internal val teamStatsReducer: (TeamPageState, Action) -> TeamPageState = { state, action ->
    when (action) {
        is TeamPageAction.LoadPage -> state.copy(
            statsLoadingState = StatLoadingState.TabLoading,
            statCategories = listOf(),
            statSeasons = listOf(),
            statistics = listOf(),
            selectedStatCategoryId = null,
            selectedStatSeasonId = null,
        )

        is TeamPageAction.LoadStats -> state.copy(statsLoadingState = StatLoadingState.TabLoading)

        is TeamPageAction.LoadedStats -> {
            // Results are only applied while a tab load is pending
            if (state.statsLoadingState != StatLoadingState.TabLoading) {
                // If a category load has since set StatsLoading, a late full-stats result lands
                // here and is ignored, so it cannot overwrite newer data.
                state
            } else {
                // The defaults describe the Empty outcome: no data and no selection. They are kept
                // when there is no error and the statistics list is empty, even if categories or
                // seasons came back.
                var loadingState: StatLoadingState = StatLoadingState.Empty
                var categories: List<StatisticCategory> = listOf()
                var seasons: List<LeagueSeason> = listOf()
                var statistics: List<Statistic> = listOf()
                var categoryId: Int? = null
                var seasonId: Int? = null

                when {
                    // An error takes priority over data. A result that carries both an error and
                    // statistics still ends as Error with cleared lists.
                    action.error != null -> loadingState = StatLoadingState.Error
                    action.statistics.isNotEmpty() -> {
                        loadingState = StatLoadingState.Success
                        categories = action.categories
                        seasons = action.seasons
                        statistics = action.statistics
                        categoryId = action.categoryId
                        seasonId = action.seasonId
                    }
                }

                // The Stats entry of isRefreshing is set to false for every applied result,
                // including Error and Empty. Entries for other tabs keep their values.
                state.copy(
                    statsLoadingState = loadingState,
                    statCategories = categories,
                    statSeasons = seasons,
                    statistics = statistics,
                    selectedStatCategoryId = categoryId,
                    selectedStatSeasonId = seasonId,
                    isRefreshing = state.isRefreshing + (TeamPageTab.Stats to false),
                )
            }
        }

        is TeamPageAction.LoadStatCategory -> {
            // Categories and seasons are kept and only the old statistics are cleared, so the
            // category list stays shown while one category reloads.
            state.copy(
                statsLoadingState = StatLoadingState.StatsLoading,
                statistics = listOf(),
                selectedStatCategoryId = action.categoryId,
            )
        }

        is TeamPageAction.LoadedStatCategory -> {
            // Results are only applied while a category load is pending
            if (state.statsLoadingState != StatLoadingState.StatsLoading) {
                state
            } else {
                // Unlike the LoadedStats branch, this one leaves categories, seasons, the selected
                // ids and isRefreshing untouched.
                var loadingState: StatLoadingState = StatLoadingState.Empty
                var statistics: List<Statistic> = listOf()

                when {
                    action.error != null -> loadingState = StatLoadingState.Error
                    action.statistics.isNotEmpty() -> {
                        loadingState = StatLoadingState.Success
                        statistics = action.statistics
                    }
                }

                state.copy(
                    statsLoadingState = loadingState,
                    statistics = statistics,
                )
            }
        }

        is TeamPageAction.SelectStatCategory -> state.copy(selectedStatCategoryId = action.selectedCategoryId)
        is TeamPageAction.SelectStatSeason -> state.copy(selectedStatSeasonId = action.selectedSeasonId)
        else -> state
    }
}
