/*
 * Builds sample data for previewing the expandable market list, with one header per league
 * followed by three bet cards when that league is expanded. Expansion lives in a file-level
 * Compose state map that the first preview reads. Toggling a header writes to that map, and the
 * next recomposition rebuilds the item list with or without cards. The second preview shows one
 * collapsed header whose callbacks do nothing.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.previews

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.platform.LocalContext
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.model.IconMap
import com.jalvolia.xit.gaming.sportsbook.ui.markets.ExpandableMarketList
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ExpandableMarketListViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.LeagueHeaderViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem

/**
 * The order of this list sets the order of the headers and decides which league starts expanded.
 */
val leagues = listOf("NFL", "College Football", "XFL", "USFL")

/**
 * Only NFL has an id, so the other leagues use their name as leagueId and an empty string for the
 * icon lookup.
 */
val leagueIds =
    mapOf("NFL" to "88808"
    )

// Only the first league starts out expanded
private val leaguesExpandedState = leagues.mapIndexed { index, league ->
    league to (index == 0)
}.toMutableStateMap()

/**
 * Shows a short toast in place of real navigation to a league page.
 */
private fun mockNavigateToLeaguePage(context: Context) {
    Toast.makeText(context, "Navigate to League Page", Toast.LENGTH_SHORT).show()
}

@Composable
fun ExpandableMarketListPreview(isLight: Boolean = dkColors.isLight) {
    val context = LocalContext.current
    GamingTheme(!isLight) {
        // This list is rebuilt from leaguesExpandedState on each recomposition, so it always
        // matches the latest toggles.
        val leaguesVM = mutableListOf<MarketListItem>()
        leagues.forEach { league ->
            val isExpanded = leaguesExpandedState[league].orDefault(false)
            val leagueViewModels = buildList {
                // make bet cards if league is expanded
                if (isExpanded) {
                    repeat(3) {
                        add(
                            testSixPackViewModel(context = context)
                        )
                    }
                }
            }

            // The header comes first, then its cards. With only NFL expanded, that gives NFL plus
            // 3 cards, then 3 more headers, for 7 items in all.
            leaguesVM.addAll(
                listOf(
                    LeagueHeaderViewModel(
                        leagueId = leagueIds[league] ?: league,
                        name = league,
                        icon = IconMap.fromLeagueIds(leagueIds[league] ?: "", ""),
                        isExpanded = isExpanded,
                        navFunction = {
                            mockNavigateToLeaguePage(context = context)
                        },
                        onLeagueExpansionToggled = { expanded ->
                            leaguesExpandedState[league] = expanded
                        }
                    )
                ) + leagueViewModels
            )
        }

        ExpandableMarketList(ExpandableMarketListViewModel(marketListItem = leaguesVM), isMoreBetsEnabled = false)
    }
}

@Composable
fun ExpandableHeaderPreview(isLight: Boolean = dkColors.isLight) {
    GamingTheme(!isLight) {
        ExpandableMarketList(
            ExpandableMarketListViewModel(
                marketListItem = listOf(
                    LeagueHeaderViewModel(
                        leagueId = "88808",
                        name = "NFL",
                        icon = IconMap.fromLeagueIds("88808", ""),
                        isExpanded = false,
                        navFunction = {},
                        onLeagueExpansionToggled = {}
                    )
                )
            ),
            isMoreBetsEnabled = false
        )
    }
}
