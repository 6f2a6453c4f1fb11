package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleEventObserver
import com.jalvolia.redux.Action
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.ui.common.Modal
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalMyBetsStore
import com.jalvolia.xit.gaming.sportsbook.di.mock.MockCurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.redux.mybets.reducers.myBetsActionsReducer
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.outrightCardStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.parlayCardStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.sgpCardStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.sgpXCardStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.singleCardStories
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders.ScoreInfoProvider
import androidx.compose.material3.ExperimentalMaterial3Api

@Composable
fun MyBetsPreview(content: @Composable () -> Unit) {
    // The preview store starts from a default MyBetsState with mock currency formatting. It is
    // provided through LocalMyBetsStore, which MyBetsScreen reads.
    val state = MyBetsState()
    val store = remember {
        createStore(
            reducer = myBetsActionsReducer(ScoreInfoProvider(), MockCurrencyFormatProvider()),
            state
        )
    }
    StoreProvider(
        key = LocalMyBetsStore,
        store = store
    ) {
        GamingTheme {
            content()
        }
    }
}

@Pixel7ProPreview
@Composable
private fun MyBetsScreenPreview() {
    MyBetsPreview {
        MyBetsScreen()
    }
}

@Pixel7ProPreview
@Composable
private fun MyBetsListPreview() {
    // All stories are mixed and shuffled, so the order differs per render. betIds must not repeat
    // across stories, because they become list keys.
    val list = listOf(
        singleCardStories.values,
        parlayCardStories.values,
        sgpCardStories.values,
        sgpXCardStories.values,
        outrightCardStories.values
    ).flatten()
    MyBetsPreview {
        MyBetsList(
            list = list.shuffled().toList(),
            showRefreshIndicator = false,
            showPaginationIndicator = false,
            onRefresh = {},
            onLoadNext = {},
            onScoreboardClicked = {},
            onShareClicked = { _, _ -> },
            listState = LazyListState()
        )
    }
}

@Pixel7ProPreview
@Composable
private fun QuickFilterPreview() {
    MyBetsPreview {
        MyBetsQuickFilter()
    }
}

@Pixel7ProPreview
@Composable
private fun FilterPopupPreview() {
    MyBetsPreview {
        MyBetsFilterButton(false, 5)
    }
}

@Pixel7ProPreview
@Composable
private fun FilterButtonExpandedPreview() {
    MyBetsPreview {
        MyBetsFilterButton(true, 5)
    }
}

@ExperimentalMaterial3Api
@Pixel7ProPreview
@Composable
private fun DateRangePickerDialogPreview() {
    MyBetsPreview {
        // No dates are passed, so the preview shows an empty selection with Apply disabled.
        DateRangePickerDialog(hidePicker = {})
    }
}
