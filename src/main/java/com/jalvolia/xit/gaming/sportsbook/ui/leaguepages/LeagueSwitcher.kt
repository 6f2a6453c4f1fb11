/*
 * Shows a modal bottom sheet where the user picks a league from one of two lists, conferences or
 * regions, each on its own pager tab. LeagueSwitcher builds the sheet's header with the title and
 * a close button. It then passes each list of string keys, with its lookup function, to
 * LeagueSwitcherContent. That function resolves each key to a LeagueNavigation and draws one row
 * for each entry it finds. A tap on a row opens a conference page when the entry has a filterId,
 * and otherwise switches league by id. The previews feed in a map of sample entries keyed by
 * leagueId.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.leaguepages

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.IconMap
import com.jalvolia.xit.gaming.sportsbook.model.LeagueNavigation
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToConferencePage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.ui.common.NavigationListItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsContent
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextOrEmpty

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun LeagueSwitcher(
    sheetState: SheetState,
    title: String,
    leagues: List<String>,
    getLeague: (String) -> LeagueNavigation?,
    regions: List<String>,
    getRegions: (String) -> LeagueNavigation?,
    onDismiss: () -> Unit,
    switchLeague: (String) -> Unit,
    openConference: (NavigateToConferencePage) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        // This scope belongs to the sheet's content composition, and it lets a click handler run
        // the suspending hide() call.
        val scope = rememberCoroutineScope()
        // The page count is fixed at 2 to match the two entries in tabItems, and the same state
        // drives both Tabs and TabsContent.
        val state = rememberPagerState { 2 }
        // Animate the sheet closed before notifying the caller.
        val hideModalBottomSheet = {
            scope.launch {
                // hide() suspends until the closing animation finishes, so onDismiss only runs
                // once the sheet is fully hidden.
                sheetState.hide()
                onDismiss()
            }
        }
        // The order of this list gives the pager order, so id "0" (conferences) is page 0 and id
        // "1" (regions) is page 1.
        val tabItems = listOf(
            TabItem(
                id = "0",
                title = stringResource(id = R.string.league_switcher_conferences),
                content = {
                    LeagueSwitcherContent(
                        leagues = leagues,
                        getLeague = getLeague,
                        switchLeague = switchLeague,
                        openConference = openConference
                    )
                }
            ),
            TabItem(
                id = "1",
                title = stringResource(id = R.string.league_switcher_regions),
                content = {
                    LeagueSwitcherContent(
                        leagues = regions,
                        getLeague = getRegions,
                        switchLeague = switchLeague,
                        openConference = openConference
                    )
                }
            )
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the title fill the width left over in the row, which pushes the
            // close button to the end.
            Text(
                text = title.uppercase(),
                modifier = Modifier.weight(1f),
                color = dkColors.text.default,
                style = graphicalTypography.display2
            )
            // Closing through this button animates the sheet away first. A swipe or scrim tap goes
            // straight to onDismiss through onDismissRequest.
            CloseButton(
                onClick = { hideModalBottomSheet() }
            )
        }
        // With an empty regions list the tab strip is not drawn. TabsContent below still receives
        // both tab items and the two-page pager state.
        if (regions.isNotEmpty()) {
            Tabs(
                tabItems = tabItems,
                onAnimatingScrollChanged = { },
                pagerState = state
            )
        }
        TabsContent(
            tabItems = tabItems,
            pagerState = state,
        )
    }
}

@Composable
internal fun LeagueSwitcherContent(
    leagues: List<String>,
    getLeague: (String) -> LeagueNavigation?,
    switchLeague: (String) -> Unit,
    openConference: (NavigateToConferencePage) -> Unit,
) {
    // The fixed 32dp spacers before and after the items leave space above the first row and below
    // the last row.
    LazyColumn(modifier = Modifier.padding(horizontal = spacingDimensions.medium, vertical = spacingDimensions.none)) {
        item { Spacer(modifier = Modifier.height(32.dp)) }
        // The key lambda here receives the item index, not the league string, so each row's key is
        // its position in leagues.
        items(
            count = leagues.size,
            key = { it }
        ) { index ->
            val isFirst = index == 0
            // isFirst and isLast come from the position in the list. With one league, index 0 is
            // both top and bottom. With four leagues, only index 3 is bottom.
            val isLast = index == leagues.size - 1
            val leagueNav = getLeague(leagues[index])
            // A key that getLeague cannot resolve produces no row, but the position flags of the
            // other rows stay tied to the original indices. If index 0 is missing, no drawn row is
            // marked as top.
            leagueNav?.let {
                // The resolved name is read once and reused for the row text and the analytics
                // params on click.
                val title = leagueNav.leagueName.asString()
                NavigationListItem(
                    text = title,
                    isTop = isFirst,
                    isBottom = isLast,
                    leagueIcon = IconMap.fromLeagueIds(leagueNav.leagueId, leagueNav.sportId),
                    tags = leagueNav.tags,
                    onClick = {
                        if (leagueNav.filterId != null) {
                            // An entry with a filterId goes to a conference page, and the number
                            // becomes a string conferenceId. For example, filterId 88808 becomes
                            // conferenceId "88808", with sportId "3" and the entry's isTop25 flag.
                            openConference(
                                NavigateToConferencePage(
                                    sportId = leagueNav.sportId,
                                    leagueId = leagueNav.leagueId,
                                    conferenceId = leagueNav.filterId.toString(),
                                    isTop25 = leagueNav.isTop25,
                                    userActionParams = UserActionParams.OnLeagueClickedParams(
                                        leagueId = leagueNav.leagueId,
                                        sportId = leagueNav.sportId,
                                        text = title
                                    )
                                )
                            )
                        } else {
                            // An entry without a filterId asks the caller to switch to that
                            // entry's leagueId.
                            switchLeague(leagueNav.leagueId)
                        }
                    }
                )
            }
        }
        item { Spacer(modifier = Modifier.height(32.dp)) }
    }
}

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The button is a 36dp circle with zero content padding, so the default button padding does
    // not push the 16dp icon off centre.
    Button(
        onClick = onClick,
        modifier = modifier.size(36.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = dkColors.objects.buttonSecondary,
            contentColor = dkColors.text.buttonSecondary,
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterVertically),
            contentDescription = ""
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeagueSwitcherPreview() {
    GamingTheme {
        LeagueSwitcher(
            sheetState = rememberModalBottomSheetState(confirmValueChange = { true }),
            title = "NBA Home",
            leagues = listOf("NFL", "NBA", "NCAAM", "NCAA-Football"),
            getLeague = { mockLeagues()[it] },
            regions = listOf("NFL", "NBA", "NCAAM", "NCAA-Football"),
            getRegions = { mockLeagues()[it] },
            onDismiss = {},
            switchLeague = { _ -> },
            openConference = { _ -> }
        )
    }
}

@ThemedPreview
@Composable
fun LeagueSwitcherContentPreview() {
    GamingTheme {
        // An empty leagues list makes the column show only its two 32dp spacers.
        LeagueSwitcherContent(
            leagues = listOf(),
            getLeague = {
                mockLeagues()[it]
            },
            switchLeague = { _ -> },
            openConference = { _ -> }
        )
    }
}

/**
 * associateBy keeps the last value for a repeated key. The two entries with leagueId "88809"
 * become one map entry: the one with sortOrder 1.
 */
internal fun mockLeagues() = listOf(
    LeagueNavigation(
        id = "88808",
        leagueId = "88808",
        sportId = "3",
        leagueName = "NFL".toUiTextOrEmpty(),
        tags = listOf(
            TagModels.live,
            TagModels.sgp
        ),
        sortOrder = 0,
        filterId = 88808,
    ),
    LeagueNavigation(
        id = "88809",
        leagueId = "88809",
        sportId = "3",
        leagueName = "NFL".toUiTextOrEmpty(),
        tags = emptyList(),
        sortOrder = 2,
        filterId = 88809,
    ),
    LeagueNavigation(
        id = "88809",
        leagueId = "88809",
        sportId = "3",
        leagueName = "NFL".toUiTextOrEmpty(),
        tags = emptyList(),
        sortOrder = 1,
        filterId = 88809,
    )
).associateBy { it.leagueId }
