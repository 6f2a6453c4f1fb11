/*
 * Draws a black, horizontally scrolling bar with a collapsed search button first, then one button
 * per page. The caller owns the selection: each button reports its page index through
 * onPageSelected, and the bar only highlights whatever selectedPage it is given.
 */
package com.jalvolia.xit.gaming.casino.ui.lobby

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.jalvolia.xit.gaming.casino.model.CasinoPage
import com.jalvolia.xit.gaming.casino.ui.common.CollapsedSearchView
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchViewModel

/**
 * Holds no selection state of its own, so a click changes the highlight only after the caller
 * passes back a new selectedPage.
 */
@Composable
fun CasinoLobbyNavBar(
    // view model shared with the search bar
    casinoGameSearchViewModel: CasinoGameSearchViewModel = viewModel(),
    // action when searching
    onSearchExpanded: () -> Unit = {},
    // list of pages to display
    pages: List<CasinoPage> = listOf(),
    // function needed to know which page the client is on
    onPageSelected: (Int) -> Unit,
    // index of currently selected page
    selectedPage: Int,
    deeplinkCallback: ((String) -> Unit)? = null,
    mailToCallback: ((String) -> Unit)? = null,
    footerUrl: String? = null,
    modifier: Modifier = Modifier,
) {
    // Items sit 8dp apart and are centered when they all fit.
    LazyRow(
        modifier = modifier
            .background(Color.Black)
            .padding(top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The search button is a separate item, so page indices still start at 0.
        item {
            // Collapsed search button
            CollapsedSearchView(
                viewModel = casinoGameSearchViewModel,
                onSearchExpanded = onSearchExpanded,
                isPartOfCasinoLobbyNavBar = true,
            )
        }

        // With selectedPage = 1, only the second page is highlighted; -1 highlights none.
        itemsIndexed(pages) { index, page ->
            CasinoPageButton(
                text = page.name,
                isSelected = selectedPage == index,
                onClick = { onPageSelected(index) },
            )
        }
    }
}
