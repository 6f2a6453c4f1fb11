/*
 * Holds five top-level composable lambdas: two vertical spacers for lazy list items, a close icon
 * for a row, and two bodies that render LeagueSwitcher and LeagueSwitcherContent from
 * mockLeagues() data. Each of the last two builds its own map, and the lambdas share no state.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.leaguepages

import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import kotlinx.coroutines.launch

/**
 * The LazyItemScope receiver means this can only be invoked as a lazy list item's content.
 */
val lambda1: @Composable (androidx.compose.foundation.lazy.LazyItemScope.() -> Unit) = {
    androidx.compose.foundation.layout.Spacer(Modifier.height(spacingDimensions.medium))
}

/**
 * Fixed 140 dp gap, unlike the theme-based height above.
 */
val lambda2: @Composable (androidx.compose.foundation.lazy.LazyItemScope.() -> Unit) = {
    androidx.compose.foundation.layout.Spacer(Modifier.height(140.dp))
}

/**
 * The description string is what accessibility services announce for the icon.
 */
val lambda3: @Composable (androidx.compose.foundation.layout.RowScope.() -> Unit) = {
    Icon(imageVector = Icons.Rounded.Close, contentDescription = "Close Button")
}

/**
 * The leagues and the regions both come from the same mock keys. getLeague and getRegions look up
 * by key and return null for any name not in the map.
 */
val lambda4: @Composable (() -> Unit) = {
    val leagues = mockLeagues()
    val modalBottomSheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // defines how to dismiss the modal
    fun onDismissRequest() {
        // hide() suspends, so it runs in the scope remembered by this composition.
        coroutineScope.launch { modalBottomSheetState.hide() }
    }

    LeagueSwitcher(
        sheetState = modalBottomSheetState,
        title = "Sport Name",
        leagues = leagues.keys.toList(),
        getLeague = { leagues[it] },
        regions = leagues.keys.toList(),
        getRegions = { leagues[it] },
        onDismiss = ::onDismissRequest,
        switchLeague = { },
        openConference = { })
}

/**
 * Renders the list without a sheet or dismissal, and its callbacks do nothing.
 */
val lambda5: @Composable (() -> Unit) = {
    val leagues = mockLeagues()
    LeagueSwitcherContent(
        leagues = leagues.keys.toList(),
        getLeague = { leagues[it] },
        switchLeague = { },
        openConference = { }
    )
}
