/*
 * Renders the team page's stats tab from the team page store, as a full-screen skeleton, an error
 * or empty state, or a scrolling list of statistics. TeamPageStats reads the store's stats loading
 * state, whether any statistic categories exist, and the statistics, then picks one of these
 * layouts. StatMenus reads the categories, seasons and selected ids from the same store and
 * dispatches the selection actions. Those actions change the state that both composables read
 * back.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalTeamPageStore
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToSupport
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.StatLoadingState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab
import com.jalvolia.xit.gaming.sportsbook.ui.common.Dropdown
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.teampages.placeholders.TeamStatsPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.teampages.placeholders.TeamStatsPlaceholderNoMenu

/**
 * The stats tab: the category and season pickers, the team's statistics of that pick, and the
 * stats' legal text. While a new category or season loads, the pickers stay and the rows show
 * their skeleton.
 */
@Composable
fun TeamPageStats() {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalTeamPageStore)
    // This loading state, the categories check and the statistics below decide together which
    // layout is shown.
    val loadingState by rememberSelectedState(LocalTeamPageStore, { it.statsLoadingState }, coroutineScope)
    val hasCategories by rememberSelectedState(LocalTeamPageStore, { it.statCategories.isNotEmpty() }, coroutineScope)
    val statistics by rememberSelectedState(LocalTeamPageStore, { it.statistics }, coroutineScope)

    // Branch order matters: TabLoading wins over everything. Error and Empty take the whole screen
    // only while no categories exist. With categories, for example an Error with three categories,
    // the else branch runs, so the pickers stay and another pick can be made.
    when {
        loadingState == StatLoadingState.TabLoading -> TeamStatsPlaceholder()
        // The retry passes fromError = true. The support action is offered only in this error
        // view.
        loadingState == StatLoadingState.Error && !hasCategories -> EmptyStateView(
            title = stringResource(R.string.error_title),
            subtitle = stringResource(R.string.error_description),
            modifier = Modifier.fillMaxSize(),
            iconPainter = painterResource(R.drawable.ic_error_state),
            actionTitle = stringResource(R.string.error_refresh_action),
            tapAction = { dispatch(TeamPageAction.LoadStats(fromError = true)) },
            supportAction = { dispatch(NavigateToSupport) },
        )
        // The empty state's action switches to the TeamOdds tab and tags the switch with the
        // EMPTY_STATE source.
        loadingState == StatLoadingState.Empty && !hasCategories -> EmptyStateView(
            title = stringResource(R.string.team_pages_stats_empty_title),
            subtitle = stringResource(R.string.team_pages_tab_empty_subtitle),
            modifier = Modifier.fillMaxSize(),
            actionTitle = stringResource(R.string.team_pages_tab_empty_action),
            tapAction = {
                dispatch(TeamPageAction.SelectTab(TeamPageTab.TeamOdds, TeamPageAction.TabSources.EMPTY_STATE))
            },
        )
        else -> LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(dkColors.background),
        ) {
            // The pickers are always the first row of the list, including while StatsLoading, so
            // they stay usable during a reload.
            item(content = StatMenusItem)
            if (loadingState == StatLoadingState.StatsLoading) {
                // This skeleton leaves out the menus because the menus row above is already shown.
                item { TeamStatsPlaceholderNoMenu() }
            } else {
                // Compose requires lazy keys to be unique, so each statisticId must appear once in
                // the list.
                items(statistics, key = { it.statisticId }) { statistic ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(55.dp)
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null name or value is shown as empty text, and the row still keeps its
                        // 55dp height.
                        Text(statistic.name.orEmpty(), color = dkColors.text.default, style = regularTypography.body2)
                        Text(statistic.value.orEmpty(), color = dkColors.text.display, style = sairaTypography.header2)
                    }
                    // Each row has a divider below it, the last row included.
                    HorizontalDivider(color = dkColors.objects.divider)
                }
            }
            // The legal text is always the last row in every state of the list branch.
            item(content = StatsLegalTextItem)
        }
    }
}

/**
 * The two pickers above the team's statistics: the statistic category and the season. Picking one
 * loads that category's (or season's) statistics.
 */
@Composable
fun StatMenus() {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalTeamPageStore)
    val categories by rememberSelectedState(LocalTeamPageStore, { it.statCategories }, coroutineScope)
    val seasons by rememberSelectedState(LocalTeamPageStore, { it.statSeasons }, coroutineScope)
    // A selected id may match none of the options; the dropdowns below handle that case.
    val categoryId by rememberSelectedState(LocalTeamPageStore, { it.selectedStatCategoryId }, coroutineScope)
    val seasonId by rememberSelectedState(LocalTeamPageStore, { it.selectedStatSeasonId }, coroutineScope)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(start = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The test tag lets UI tests find the category picker.
        Box(Modifier.testTag("StatCategoryMenu")) {
            // The options and the selection callback both index the same categories list, so a
            // picked index maps back to its category. indexOfFirst gives -1 when categoryId
            // matches no category; coerceAtLeast(0) then shows the first option. The dispatched
            // name is empty when the category's name is null.
            Dropdown(
                options = categories.map { it.statisticCategoryName.orEmpty() },
                selectedIndexProvider = {
                    rememberUpdatedState(categories.indexOfFirst { it.statisticCategoryId == categoryId }.coerceAtLeast(0))
                },
            ) { index ->
                categories[index].let { dispatch(TeamPageAction.SelectStatCategory(it.statisticCategoryId, it.statisticCategoryName.orEmpty())) }
            }
        }
        // The test tag lets UI tests find the season picker.
        Box(Modifier.testTag("StatSeasonMenu")) {
            // Works like the category picker, matching on leagueSeasonId. An unmatched seasonId
            // shows index 0, and the dispatch sends the season's id and its name, or empty text
            // when the name is null.
            Dropdown(
                options = seasons.map { it.name.orEmpty() },
                selectedIndexProvider = {
                    rememberUpdatedState(seasons.indexOfFirst { it.leagueSeasonId == seasonId }.coerceAtLeast(0))
                },
            ) { index ->
                seasons[index].let { dispatch(TeamPageAction.SelectStatSeason(it.leagueSeasonId, it.name.orEmpty())) }
            }
        }
    }
}
