/*
 * Renders one entry of a market list by picking a composable from the runtime subtype of the
 * MarketListItem it receives. Header, footer, market template, placeholder, error and empty
 * subtypes each map to a shared UI component. Item properties are passed through as display values
 * and callbacks, so clicks, refreshes and expansion changes go back to the item that supplied
 * them. Condensed error and empty items get a compact message with a refresh action, while the
 * full versions are padded well away from the surrounding content.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.markets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyComponent
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyState
import com.jalvolia.xit.gaming.sportsbook.ui.common.ErrorState
import com.jalvolia.xit.gaming.sportsbook.ui.common.ListHeading
import com.jalvolia.xit.gaming.sportsbook.ui.common.MarketHeading
import com.jalvolia.xit.gaming.sportsbook.ui.common.SearchEmptyState
import com.jalvolia.xit.gaming.sportsbook.ui.common.image.LeagueOrSportIcon
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.MarketListPlaceholderComponent
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.LeagueHeaderViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.LoadingSkeletonItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListEmptyItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListErrorItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListExpandableHeaderItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListLeagueHeaderItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListSearchEmptyItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListViewMoreItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.PreLoadingSkeletonItem

/**
 * Three parameters, isMoreBetsEnabled, includesEventInfo and showDivider, are read only by the
 * MarketTemplateViewModel branch; every other branch ignores them.
 */
@Composable
fun MarketListItem(marketListItem: MarketListItem, isMoreBetsEnabled: Boolean, modifier: Modifier = Modifier, includesEventInfo: Boolean = true, showDivider: Boolean = true) {
    // The when is used as a statement, so an item matching none of the listed types draws nothing.
    // Branches are checked in order, so an item matching more than one type takes the first match.
    when (marketListItem) {
        is LeagueHeaderViewModel -> {
            // A null navFunction stays null; otherwise it is wrapped so a null name reaches it as
            // an empty string. The toggle passes the negation of the current state, so an expanded
            // header calls onToggleExpanded(false).
            ExpandableHeader(
                name = marketListItem.name,
                icon = marketListItem.icon,
                expanded = marketListItem.isExpanded,
                modifier = modifier,
                navFunction = marketListItem.navFunction?.let { navigate -> { name: String? -> navigate(name.orEmpty()) } },
                toggleExpansion = { marketListItem.onToggleExpanded(!marketListItem.isExpanded) },
            )
        }
        is MarketListExpandableHeaderItem -> {
            // canExpand is the inverse of isExpanded, so it is true only while the heading is
            // collapsed.
            ListHeading(
                modifier =modifier.padding(horizontal = 16.dp),
                isExpanded = marketListItem.isExpanded,
                canExpand = !marketListItem.isExpanded,
                onExpanded = marketListItem.onExpanded,
                title = marketListItem.name
            )
        }
        is MarketListLeagueHeaderItem -> {
            // Missing sport or league ids are passed as empty strings, and requiredSize keeps the
            // icon at 20dp whatever constraints the heading applies.
            MarketHeading(
                modifier = modifier.padding(horizontal = 16.dp),
                icon = {
                    LeagueOrSportIcon(
                        modifier = Modifier.requiredSize(20.dp),
                        sportId = marketListItem.sportId ?: "",
                        leagueId = marketListItem.leagueId ?: ""
                    )
                },
                title = marketListItem.name,
                actionText = marketListItem.ctaText,
                onActionClick = marketListItem.ctaOnTap,
            )
        }
        is MarketListViewMoreItem -> {
            // The footer is always drawn collapsed. Padding is 20dp above and 8dp below, with 16dp
            // on each side only when includeHorizontalPadding is set.
            MarketFooter(
                modifier.padding(
                    top = 20.dp,
                    bottom = 8.dp,
                    start = if (marketListItem.includeHorizontalPadding) 16.dp else 0.dp,
                    end = if (marketListItem.includeHorizontalPadding) 16.dp else 0.dp
                ),
                isExpanded = false,
                entity = marketListItem.entity,
                onExpand = { marketListItem.onViewMoreClicked() }
            )
        }
        is MarketTemplateViewModel -> {
            // Passes the caller's event-info and divider flags straight through to the template.
            MarketTemplate(marketListItem, modifier, isMoreBetsEnabled, includesEventInfo = includesEventInfo, showDivider = showDivider)
        }
        is LoadingSkeletonItem -> {
            MarketListPlaceholderComponent(modifier = modifier)
        }
        is MarketListErrorItem -> {
            // A condensed item gets an inline message with a refresh action that calls the item's
            // onRefresh. Otherwise the full error state is used.
            if (marketListItem.isCondensed) {
                EmptyComponent(
                    message = stringResource(R.string.error_title),
                    modifier = modifier,
                    actionTitle = stringResource(R.string.error_refresh_action),
                    tapAction = marketListItem.onRefresh
                )
            } else {
                // The 150dp vertical padding offsets the full error state from content above and
                // below it.
                Box(
                    modifier = modifier
                        .padding(
                            vertical = 150.dp,
                            horizontal = 0.dp,
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    ErrorState(
                        onRefresh = marketListItem.onRefresh,
                    )
                }
            }
        }
        is MarketListEmptyItem -> {
            // Same condensed versus full split as the error branch. The condensed message uses a
            // fixed string resource, while the full state shows the item's own title.
            if (marketListItem.isCondensed) {
                EmptyComponent(
                    message = stringResource(R.string.no_live_events_in_league),
                    modifier = modifier,
                    actionTitle = stringResource(R.string.error_refresh_action),
                    tapAction = marketListItem.onRefresh
                )
            } else {
                // Uses the same 150dp vertical offset as the full error state.
                Box(
                    modifier = modifier
                        .padding(
                            vertical = 150.dp,
                            horizontal = 0.dp,
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    EmptyState(
                        text = marketListItem.title,
                        onRefresh = marketListItem.onRefresh
                    )
                }
            }
        }
        is MarketListSearchEmptyItem -> {
            // There is no condensed variant here, and only 16dp of vertical padding is applied.
            Box(
                modifier = modifier
                    .padding(
                        vertical = 16.dp,
                        horizontal = 0.dp,
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The item's title is shown as the search query that produced no results.
                SearchEmptyState(
                    query = marketListItem.title
                )
            }
        }
        is PreLoadingSkeletonItem -> {
            // Builds a new Modifier instead of using the caller's, so the passed modifier is not
            // applied. The box fills the available size with the theme background colour.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(dkColors.background))
        }
    }
}
