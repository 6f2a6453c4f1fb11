/*
 * Renders a team page driven by the team-page store: the entry composable chooses a placeholder,
 * the content or an error view from the store's loading state, and registers a lifecycle observer
 * built from the store's dispatch. The content builds a tab list from feature selectors, maps each
 * pager index back to a TeamPageTab, and scrolls a HorizontalPager whenever the store's selected
 * tab changes. Pull-to-refresh dispatches a refresh for that tab. A collapsing header draws the
 * team colour, a faded logo and the team name, and reports whether the name is visible so the
 * caller can show the short name elsewhere.
 */
@file:OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)

package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.core.ui.common.defaultRemoteImageError
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalTeamPageStore
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Team
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToSupport
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab
import com.jalvolia.xit.gaming.sportsbook.ui.common.DynamicPageHeader
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.common.PrimaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.ScrollableTabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.teampages.placeholders.TeamPagesPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import java.util.Locale

/**
 * Entry point; the callback gets the team's short name while the header name is hidden and an
 * empty string while it is shown.
 */
@Composable
fun TeamPage(externalTeamDisplayCallback: (String) -> Unit) {
    val owner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalTeamPageStore)
    // Only this loading value decides which of the three views is composed, so the content view
    // never composes before the store reports Success.
    val state = rememberSelectedState(
        key = LocalTeamPageStore,
        selector = TeamPageLoadingStateSelector,
        coroutineScope = coroutineScope,
    )

    // Keyed on dispatch, so a new dispatch removes the old observer before adding a new one, and
    // leaving composition removes it from the lifecycle.
    DisposableEffect(dispatch) {
        val observer = TeamPageLifecycleObserver(dispatch)

        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }

    // Any state other than Loading or Success, not only an error, falls through to the error view
    // with its reload action.
    when (state.value) {
        RepositoryState.Loading -> TeamPagesPlaceholder()
        RepositoryState.Success -> TeamPageContent(externalTeamDisplayCallback)
        else -> ShowErrorState(dispatch)
    }
}

/**
 * Stateful overload: it reads the selected tab and the three tab flags from the store, then hands
 * the pager and index map to the stateless overload of the same name below.
 */
@Composable
private fun TeamPageContent(externalTeamDisplayCallback: (String) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalTeamPageStore)
    // The store's tab, not the pager's page, is what the effect further down scrolls to.
    val currentTab by rememberSelectedState(
        key = LocalTeamPageStore,
        selector = TeamPageSelectedTabSelector,
        coroutineScope,
    )
    val selectRosterEnabled by rememberSelectedState(
        key = LocalTeamPageStore,
        selector = TeamPageState.selectRosterEnabled,
        coroutineScope,
    )
    val selectStatsEnabled by rememberSelectedState(
        key = LocalTeamPageStore,
        selector = TeamPageState.selectStatsEnabled,
        coroutineScope,
    )
    val selectNewsEnabled by rememberSelectedState(
        key = LocalTeamPageStore,
        selector = TeamPageState.selectNewsEnabled,
        coroutineScope,
    )
    val teamState = rememberSelectedState(
        key = LocalTeamPageStore,
        selector = { it.team },
        coroutineScope,
    )

    // Shared by the Scaffold's nested scroll and the header, so scrolling the pages collapses the
    // header down to its minimum height.
    val behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // Rebuilt on every recomposition: odds is always first, then roster, stats and news in that
    // order when their flag is true, so with only stats enabled the list is [TeamOdds, Stats] and
    // Stats sits at index 1.
    val tabItems = buildList {
        add(
            TabItem(
                id = TeamPageTab.TeamOdds.toString(),
                title = stringResource(R.string.team_pages_odds_tab),
            ) {

            }
        )
        if (selectRosterEnabled) {
            add(
                TabItem(
                    id = TeamPageTab.Roster.toString(),
                    title = stringResource(R.string.team_pages_roster_tab),
                ) {

                }
            )
        }
        if (selectStatsEnabled) {
            add(
                TabItem(
                    id = TeamPageTab.Stats.toString(),
                    title = stringResource(R.string.team_pages_stats_tab),
                ) {

                }
            )
        }
        if (selectNewsEnabled) {
            add(
                TabItem(
                    id = TeamPageTab.News.toString(),
                    title = stringResource(R.string.team_pages_news_tab),
                ) {

                }
            )
        }
    }

    // The pager starts on page 0 (odds). The effect below then moves it to the stored tab.
    val pagerState = rememberPagerState(0) { tabItems.size }

    // Turns ids back into tabs with valueOf, which needs toString to yield the constant name; a
    // null id becomes TeamOdds. For [TeamOdds, Stats] this gives {0: TeamOdds, 1: Stats}.
    val tabItemMap: Map<Int, TeamPageTab> = tabItems.mapIndexed { index, tabItem ->
        index to tabItem.id?.let { TeamPageTab.valueOf(it) }.orDefault(TeamPageTab.TeamOdds)
    }.toMap()

    // Refresh state is read per tab, and a tab with no entry in isRefreshing counts as not
    // refreshing.
    val refreshing by rememberSelectedState(
        key = LocalTeamPageStore,
        selector = { state ->
            state.isRefreshing[currentTab].orDefault(false)
        },
        coroutineScope = coroutineScope
    )

    // The pull gesture refreshes the tab the store has selected, through RefreshTab.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh = { dispatch(TeamPageAction.RefreshTab(currentTab)) })

    // Yields -1 when the store's tab is not in the list, such as Roster while its flag is off; the
    // effect then leaves the pager where it is.
    val currentTabIndex = tabItems.indexOfFirst { it.id == currentTab.toString() }
    // Restarts only when currentTab changes, so a change to the tab list alone does not scroll the
    // pager again.
    LaunchedEffect(currentTab) {
        if (currentTabIndex > -1) {
            pagerState.animateScrollToPage(currentTabIndex)
        }
    }

    // A Success state with a null team still shows the error view. The Box carries pullRefresh so
    // the gesture covers the header and the pages.
    teamState.value?.let { team ->
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
        ) {
            Scaffold(modifier = Modifier
                .nestedScroll(behavior.nestedScrollConnection),
                topBar = {
                    TeamPageHeader(
                        team = team,
                        behavior = behavior,
                        tabItems = tabItems,
                        currentTab = currentTabIndex,
                    ) { isVisible ->
                        // Shows the team name outside the header once it is scrolled away
                        externalTeamDisplayCallback(if (isVisible) "" else teamState.value?.shortName.orEmpty())
                    }
                },
                content = { padding ->
                    TeamPageContent(
                        modifier = Modifier.padding(padding),
                        pagerState = pagerState,
                        tabItemMap = tabItemMap,
                    )
                })

            // Placed after the Scaffold in the Box so it draws on top of it, centred at the top.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    } ?: ShowErrorState(dispatch)
}

@Composable
private fun ShowErrorState(dispatch: (Action) -> Unit) {
    val title = stringResource(R.string.error_title)
    val description = stringResource(id = R.string.error_description)
    val refreshAction = stringResource(id = R.string.error_refresh_action)
    val errorPainter = painterResource(id = R.drawable.ic_error_state)
    // The action button loads the page again, and the support link dispatches NavigateToSupport.
    EmptyStateView(
        title = title,
        subtitle = description,
        modifier = Modifier
            .fillMaxSize()
            .background(dkColors.background),
        iconPainter = errorPainter,
        actionTitle = refreshAction,
        tapAction = { dispatch(TeamPageAction.LoadPage) },
        supportAction = { dispatch(NavigateToSupport) },
    )
}

/**
 * currentTab is an index into tabItems and can be -1, as computed by the caller.
 */
@Composable
private fun TeamPageHeader(
    team: Team,
    behavior: TopAppBarScrollBehavior,
    tabItems: List<TabItem>,
    currentTab: Int,
    onTeamNameVisibilityChanged: (Boolean) -> Unit,
) {
    val dispatch = rememberDispatch(LocalTeamPageStore)

    // Strips an optional '#' and parses base 16, so "#1A2B3C" gives 0x1A2B3C, whose alpha byte is
    // 0; the gradient's copy(alpha) supplies the alpha. toInt throws on text that is not a base-16
    // Int.
    val teamColor = team.primaryTeamColor?.removePrefix("#")?.toInt(16)
    // When either the URL map or the entry is null, the logo box below is skipped.
    val teamImage = team.teamLogoUrls?.get(160)

    // showTeamName is true while collapsedFraction is under 0.8: 0.79 gives 79 < 80 and shows the
    // name, while 0.8 gives 80 and hides it.
    val state = remember { behavior.state }
    val showTeamName by remember {
        derivedStateOf { (state.collapsedFraction * 100) < 80 }
    }
    // snapshotFlow emits only when the value changes, so the callback runs once at start and then
    // once per flip, not on every scroll frame.
    LaunchedEffect(state) {
        snapshotFlow { showTeamName }
            .collect { onTeamNameVisibilityChanged(it) }
    }

    val context = LocalContext.current
    val resources = context.resources
    // The system status-bar height comes in pixels and is divided by density to get dp. For
    // example, 63 px at density 2.625 is 24 dp, giving a 188 dp maximum and a 72 dp minimum
    // height.
    val statusBarHeight = resources.getDimension(
        resources.getIdentifier("status_bar_height", "dimen", "android")
    )
    val density = LocalDensity.current.density
    val maxHeight = 164.dp + (statusBarHeight / density).dp
    val minHeight = 48.dp + (statusBarHeight / density).dp

    // Logo type 1 and every other value select different placement and size, which are read below
    // through offsetX, offsetY and size.
    val teamLogoDimensions: TeamLogoDimensions = when (team.teamLogoType) {
        1 -> TeamLogoDimensions(137, 54, 236)
        else -> TeamLogoDimensions(115, 0, 302)
    }

    DynamicPageHeader(
        modifier = Modifier
            .background(dkColors.background),
        scrollBehavior = behavior,
        minHeight = minHeight,
        maxHeight = maxHeight,
        navigationIconOffset = 49.dp,
        content = {
            ScrollableTabs(
                tabItems,
                currentTab,
                tabsStyle = PrimaryTabStyle(false),
                onClick = remember(dispatch) { TabSelectionDispatcher(dispatch) },
            )
        },
        background = { fraction ->
            val alpha = ((fraction - 0.2f).coerceAtLeast(0f) * 1.25f)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .wrapContentHeight(Alignment.Bottom, true)
            ) {
                // Without a parsed colour there is no gradient. Otherwise it fades from 70%
                // opacity at the top to transparent at the bottom over the full expanded height.
                if (teamColor != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(maxHeight)
                            .align(Alignment.BottomCenter)
                            .background(
                                brush = Brush.verticalGradient(
                                    0.0f to Color(teamColor).copy(alpha = 0.7f),
                                    1.0f to Color(teamColor).copy(alpha = 0f)
                                )
                            )
                    )
                }

                // The unbounded wrapContentSize and requiredSize let the logo exceed its box,
                // shifted from the bottom-start corner by the chosen offsets and drawn at 30%
                // opacity.
                teamImage?.let {
                    Box(
                        Modifier
                            .align(Alignment.BottomStart)
                            .offset(teamLogoDimensions.offsetX.dp, teamLogoDimensions.offsetY.dp)
                            .wrapContentSize(Alignment.BottomStart, true)
                    ) {
                        RemoteImage(
                            model = teamImage,
                            modifier = Modifier
                                .requiredSize(teamLogoDimensions.size.dp)
                                .align(Alignment.BottomStart)
                                .alpha(0.3f),
                            scale = ContentScale.Fit,
                            contentDescription = "team image",
                            onError = defaultRemoteImageError("team pages", "team image"),
                        )
                    }
                }

                // When the name is hidden, both texts become empty rather than being removed.
                // Locale.ROOT makes the uppercasing independent of the device locale.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 22.dp, top = 0.dp, end = 22.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = (if (showTeamName) team.city ?: "" else "").uppercase(
                            Locale.ROOT
                        ),
                        modifier = Modifier
                            .offset(y = 10.dp),
                        color = dkColors.text.label,

                        style = sairaTypography.header1,
                    )
                    // A null short name falls back through orDefault to the unknown label.
                    Text(
                        text = (if (showTeamName) team.shortName.orDefault(stringResource(id = R.string.unknown_label)) else "").uppercase(
                            Locale.ROOT
                        ),
                        color = dkColors.text.display,

                        style = sairaTypography.display1,
                    )
                }
            }

            // Header Background
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(minHeight)
                    .align(Alignment.TopCenter)
                    .background(color = dkColors.background.copy(alpha = alpha))
            )
        }
    )
}

/**
 * The pager's page count and this map both come from the same tabItems, so each page index
 * resolves to its tab; any unmapped index shows the odds page.
 */
@Composable
private fun TeamPageContent(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    tabItemMap: Map<Int, TeamPageTab>,
) {
    HorizontalPager(
        modifier = modifier,
        state = pagerState,
        pageContent = { page ->
            when (tabItemMap[page]) {
                TeamPageTab.Roster -> TeamPageRoster()
                TeamPageTab.Stats -> TeamPageStats()
                TeamPageTab.News -> TeamPageNews()
                else -> TeamPageOdds()
            }
        }
    )
}
