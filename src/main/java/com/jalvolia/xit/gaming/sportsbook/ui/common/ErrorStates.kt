package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * A page or list that failed to load: a refresh button, and a support link when [onNavigation]
 * is given (it receives the link's deep link).
 */
@Composable
fun ErrorState(
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    onNavigation: ((String) -> Unit)? = null,
) {
    EmptyStateView(
        title = stringResource(R.string.error_title),
        subtitle = stringResource(R.string.error_description),
        modifier = modifier.fillMaxWidth(),
        iconPainter = painterResource(R.drawable.ic_error_state),
        actionTitle = stringResource(R.string.error_refresh_action),
        tapAction = onRefresh,
        supportAction = onNavigation,
    )
}

/**
 * A page that loaded but holds no bets; [text] names what has none (an event, a league).
 */
@Composable
fun EmptyState(
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    EmptyStateView(
        title = stringResource(R.string.no_available_bets_title),
        subtitle = text?.let { stringResource(R.string.no_available_bets_description, it) }
            ?: stringResource(R.string.no_available_bets_at_the_moment),
        modifier = modifier.fillMaxWidth(),
        iconPainter = painterResource(R.drawable.ic_empty_state),
        actionTitle = stringResource(R.string.error_refresh_action),
        tapAction = onRefresh,
    )
}

/**
 * The device is offline; [onRetry] tries again.
 */
@Composable
fun NoInternetState(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    EmptyStateView(
        title = stringResource(R.string.error_no_internet),
        subtitle = stringResource(R.string.error_no_internet_description),
        modifier = modifier.fillMaxWidth(),
        iconPainter = painterResource(R.drawable.ic_no_internet),
        actionTitle = stringResource(R.string.error_try_again_action),
        tapAction = onRetry,
    )
}

/**
 * A search that found nothing for [query].
 */
@Composable
fun SearchEmptyState(
    query: String? = null,
    modifier: Modifier = Modifier,
) {
    EmptyStateView(
        title = stringResource(R.string.lp_search_empty_state_title),
        subtitle = stringResource(R.string.lp_search_empty_state_description, query.orEmpty()),
        modifier = modifier.fillMaxWidth(),
        iconPainter = painterResource(R.drawable.ic_search),
    )
}

/**
 * A league with no quick same-game parlays; the action leads to its game lines.
 */
@Composable
fun NoQuickSGPsFoundState(
    onNavigateToGameLines: () -> Unit,
    modifier: Modifier = Modifier,
) {
    EmptyStateView(
        title = stringResource(R.string.no_quick_sgps_found),
        subtitle = stringResource(R.string.no_quick_sgps_found_description),
        modifier = modifier.fillMaxWidth(),
        iconPainter = painterResource(R.drawable.ic_empty_state),
        actionTitle = stringResource(R.string.no_quick_sgps_action),
        tapAction = onNavigateToGameLines,
    )
}
