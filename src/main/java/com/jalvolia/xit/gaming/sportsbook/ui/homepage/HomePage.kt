/*
 * Shows the home page by reading a store's state and sending a page-load action once when the page
 * first appears. It renders a scrolling column holding an advertising banner and a heading whose
 * text follows the selected repository state.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.homepage

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.ui.redux.createStoreKey
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.redux.homepage.HomePageState
import com.jalvolia.xit.gaming.sportsbook.redux.homepage.actions.HomePageAction

/**
 * Store key shared by the dispatch and state-selection calls in HomePage, so both reach the same
 * HomePageState store.
 */
internal val LocalHomePageStore = createStoreKey<HomePageState>()

/**
 * Home page content
 */
@Composable
fun HomePage() {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalHomePageStore)
    // Selects only the `state` field, so the heading tracks loading status.
    val loadingState by rememberSelectedState(LocalHomePageStore, { it.state }, coroutineScope)
    // With the constant key `true`, the load runs once on entering composition and is not repeated
    // on recomposition.
    LaunchedEffect(true) { dispatch(HomePageAction.LoadPage) }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { AdvertisingBanner() }
        item {
            Spacer(modifier = Modifier.height(16.dp))

            // Only RepositoryState.Loading shows "Loading"; every other state, including failures,
            // shows "Home".
            Text(
                text = if (loadingState == RepositoryState.Loading) "Loading" else "Home",
                modifier = Modifier
                    .testTag("home_screen_text_tag")
                    .padding(horizontal = 16.dp),
                color = dkColors.text.default,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
