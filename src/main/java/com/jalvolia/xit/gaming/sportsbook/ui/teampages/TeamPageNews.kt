/*
 * Shows the news tab of a team page, with all data read from the team page store. TeamPageNews
 * turns the store's load state and whether any news exists into one of four views: a placeholder,
 * an empty state, an error state, or the news list. News builds one NewsCell per item, looking up
 * the player's name from the store's players map. Each NewsCell keeps its own expanded flag and
 * reports each toggle through a callback, which News turns into a NewsExpanded action.
 * formatDateSourceString builds the cell's footer text from the date and the source.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalTeamPageStore
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.News
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToSupport
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.common.Pill
import com.jalvolia.xit.gaming.sportsbook.ui.teampages.placeholders.TeamNewsPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.DateFormattingUtil

@Composable
fun TeamPageNews() {
    val coroutineScope = rememberCoroutineScope()
    val settingsDispatch = rememberDispatch(LocalTeamPageStore)
    // The load state comes straight from the store and drives the when below.
    val newsLoadingState by rememberSelectedState(LocalTeamPageStore, { it.newsLoadingState }, coroutineScope)
    // Selecting a Boolean rather than the list means this value changes only when the list goes
    // from empty to non-empty or back.
    val newsExists by rememberSelectedState(LocalTeamPageStore, { it.news.isNotEmpty() }, coroutineScope)
    // The derivedStateOf block captures newsExists by value, so keying remember on it rebuilds the
    // derived state whenever emptiness flips. newsLoadingState is read through a state delegate
    // inside the block, so the block tracks it.
    val newsState = remember(newsExists) {
        derivedStateOf {
            // A reload over existing items shows them instead of the placeholder. For example,
            // Loading with 3 items gives Success, and Loading with 0 items stays Loading.
            if (newsLoadingState == RepositoryState.Loading) {
                if (newsExists) RepositoryState.Success else RepositoryState.Loading
            } else {
                newsLoadingState
            }
        }
    }

    when (newsState.value) {
        RepositoryState.Loading -> TeamNewsPlaceholder()
        // The empty state's action switches to the TeamOdds tab and tags the switch with the
        // EMPTY_STATE source.
        RepositoryState.Empty -> EmptyStateView(
            title = stringResource(R.string.team_pages_news_empty_title),
            modifier = Modifier.fillMaxSize(),
            subtitle = stringResource(R.string.team_pages_tab_empty_subtitle),
            actionTitle = stringResource(R.string.team_pages_tab_empty_action),
            tapAction = { settingsDispatch(TeamPageAction.SelectTab(TeamPageTab.TeamOdds, TeamPageAction.TabSources.EMPTY_STATE)) },
        )
        // Refresh dispatches LoadNews(true). The support action dispatches NavigateToSupport.
        RepositoryState.Error -> EmptyStateView(
            title = stringResource(R.string.error_title),
            modifier = Modifier.fillMaxSize(),
            subtitle = stringResource(R.string.error_description),
            iconPainter = painterResource(R.drawable.ic_error_state),
            actionTitle = stringResource(R.string.error_refresh_action),
            tapAction = { settingsDispatch(TeamPageAction.LoadNews(true)) },
            supportAction = { settingsDispatch(NavigateToSupport) },
        )
        // Any state other than these four draws nothing.
        RepositoryState.Success -> News()
        else -> {}
    }
}

@Composable
fun News() {
    val settingsDispatch = rememberDispatch(LocalTeamPageStore)
    val coroutineScope = rememberCoroutineScope()
    val news by rememberSelectedState(LocalTeamPageStore, { it.news }, coroutineScope)
    val newsSource by rememberSelectedState(LocalTeamPageStore, { it.newsSource }, coroutineScope)
    // Players are looked up by the news item's playerId. A null id or an unknown player gives a
    // null name.
    val players by rememberSelectedState(LocalTeamPageStore, { it.playersById }, coroutineScope)

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(dkColors.background),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Items are keyed by their position and hashCode. LazyColumn needs these keys to be unique
        // within the list.
        itemsIndexed(news, { index, item -> "$index-${item.hashCode()}" }) { _, item ->
            val playerName = players[item.playerId]?.let { "${it.firstName} ${it.lastName}" }
            // A null playerName makes the cell show no title line. In the expand callback, a
            // missing id or name is sent as an empty string.
            NewsCell(
                item.summary.orEmpty(),
                playerName,
                item.description,
                item.newsDate,
                newsSource,
            ) { expanded ->
                settingsDispatch(
                    TeamPageAction.NewsExpanded(
                        item.playerId.orEmpty(),
                        playerName.orEmpty(),
                        expanded
                    )
                )
            }
        }
        // Trailing spacer after the news list
        item {
            // This adds extra space after the last cell, on top of the list's 16dp content
            // padding.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
fun NewsCell(
    summary: String,
    title: String?,
    description: String?,
    date: String?,
    source: String?,
    onExpanded: ((Boolean) -> Unit)? = null,
) {
    // The expanded flag lives only in this cell's composition and not in the store. The store
    // learns of changes only through onExpanded.
    var expanded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The footer string is rebuilt on each recomposition. When it is null, the footer shows no
    // text.
    val dateSourceString = formatDateSourceString(context, date, source)

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(dkColors.objects.background2)
            .padding(20.dp)
    ) {
        // The title line and its spacer appear only when the title has text. The title is shown
        // uppercased.
        if (!title.isNullOrEmpty()) {
            Text(
                title.uppercase(),
                color = dkColors.text.default,
                style = sairaTypography.header1,
            )
            Spacer(modifier = Modifier.height(6.dp))
        }
        Text(
            text = summary,
            color = dkColors.text.default,
            style = regularTypography.body2,
        )
        // The description appears only while the cell is expanded. A null description shows as an
        // empty text.
        AnimatedVisibility(visible = expanded) {
            Text(
                text = description ?: "",
                modifier = Modifier.padding(top = 6.dp),
                color = dkColors.text.default,
                style = regularTypography.body3,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // When there is neither a date nor a source, the row holds only the spacer and, if
            // present, the pill.
            dateSourceString?.let {
                Text(
                    it.uppercase(),
                    color = dkColors.text.label,
                    style = sairaTypography.body1,
                )
            }
            // The weighted spacer takes up the free width, which pushes the pill to the row's end.
            Spacer(modifier = Modifier.weight(1F))
            // The pill appears only when there is a description, so a cell without one can never
            // expand. A click flips the local flag first, then passes the new value to onExpanded.
            if (!description.isNullOrEmpty()) {
                Pill(
                    stringResource(if (expanded) R.string.view_less_label else R.string.view_more_label),
                    expanded,
                    false,
                    onClick = {
                        expanded = !expanded
                        onExpanded?.invoke(expanded)
                    },
                )
            }
        }
    }
}

/**
 * Joins the relative date and the source with a bullet. For example, a formatted date of "2h ago"
 * and the source "Wire" give "2h ago • Wire". If only one of the two has text, that one is
 * returned alone. If neither has text, source is returned as it is, null or empty.
 */
private fun formatDateSourceString(
    context: Context,
    date: String?,
    source: String?
): String? {
    // A null date skips the formatter and counts as an empty date in the when below.
    val formattedDate = date?.let {
        DateFormattingUtil.getRelativePastTime(context, it)
    }

    return when {
        formattedDate.isNullOrEmpty() -> source
        source.isNullOrEmpty() -> formattedDate
        else -> "$formattedDate \u2022 $source"
    }
}
