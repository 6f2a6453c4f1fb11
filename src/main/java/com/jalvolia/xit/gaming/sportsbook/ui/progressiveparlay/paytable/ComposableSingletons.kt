/*
 * Holds prebuilt composable lambdas that preview the progressive parlay pay table. Most of them
 * render cards or lists taken from the entries of payTableStories, in that map's iteration order.
 * The interactive one builds a bottom-sheet Redux store, shows a grid of buttons that dispatch pay
 * table deep links into it, and hands the store to the bottom-sheet wrapper through
 * LocalGamingBottomSheetStore.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.combineReducers
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.di.mock.MockCurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.di.mock.MockPayTableProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.payouttable.payTableActionsReducer
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.payouttable.createPayTableAsyncMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.reducers.bottomSheetActionsReducer
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetActions
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBottomSheetBuilder
import com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet.BottomSheetWrapper
import com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet.LocalGamingBottomSheetStore
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.stories.payTableStories
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableBottomSheetProvider
import kotlinx.coroutines.launch

internal object ComposableSingletons {
    /**
     * The LazyItemScope receiver lets this subtitle sit as one item in a lazy list, and its bottom
     * padding spaces it from the rows that follow.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        val current = stringResource(R.string.progressive_parlay_pay_table_subtitle)
        val secondary = dkColors.text.activeSecondary
        Text(
            text = current,
            modifier = Modifier.padding(bottom = spacingDimensions.medium),
            color = secondary
        )
    }
    val lambda2: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(spacingDimensions.medium)) {
            // The fixed indices 0, 1 and 10 need at least eleven story entries, or toList()[10]
            // throws IndexOutOfBoundsException.
            PayTableCard(payTableStories.entries.toList()[0].value)
            PayTableCard(payTableStories.entries.toList()[1].value)
            PayTableCard(payTableStories.entries.toList()[10].value)
        }
    }
    /**
     * Shows the first six entries; with eleven entries that is indices 0 to 5.
     */
    val lambda3: @Composable () -> Unit = {
        PreviewList(payTableStories.entries.toList().take(6))
    }
    /**
     * Shows the last four entries; with eleven entries that is indices 7 to 10.
     */
    val lambda4: @Composable () -> Unit = {
        PreviewList(payTableStories.entries.toList().takeLast(4))
    }
    /**
     * This is the content that lambda6 passes to StoreProvider, so the wrapper and its single pay
     * table provider read the store built there.
     */
    val lambda5: @Composable () -> Unit = {
        BottomSheetWrapper(
            setOf(
                PayTableBottomSheetProvider()
            )
        )
    }
    /**
     * The combined reducers start from an empty BottomSheetState, and the pay table middleware
     * gets this composition's coroutine scope together with mock pay table and currency providers.
     */
    val lambda6: @Composable () -> Unit = {
        val coroutineScope = rememberCoroutineScope()

        val gamingStore = createStore(
            reducer = combineReducers(
                bottomSheetActionsReducer,
                payTableActionsReducer
            ),
            preloadedState = BottomSheetState(),
            enhancer = applyMiddleware(
                createPayTableAsyncMiddleware(
                    coroutineScope,
                    MockPayTableProvider(),
                    BetSlipManager.default(),
                    MockCurrencyFormatProvider(),
                ),
            )
        )

        val numbers = remember { (3..12).toList() }
        LazyVerticalGrid(columns = GridCells.Fixed(3)) {
            // The numbers 3 to 12 give ten buttons, which the three fixed columns lay out as rows
            // of 3, 3, 3 and 1.
            itemsIndexed(numbers) { index, item ->
                Button(
                    onClick = {
                        coroutineScope.launch {
                            // The dispatch runs in the remembered scope, so a launch still pending
                            // when the composition leaves is cancelled along with it.
                            gamingStore.dispatch(
                                BottomSheetActions.Show(
                                    DeeplinkBottomSheetBuilder.buildPayTableDeepLink(
                                        item,
                                    ),
                                )
                            )
                        }
                    },
                    modifier = Modifier.padding(8.dp),
                ) {
                    // The label shows the same number that went into the deep link, so the button
                    // labelled 7 opens the sheet built from buildPayTableDeepLink(7).
                    Text(
                        "Scroll to index: " + (item),
                        color = dkColors.objects.active,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        StoreProvider(LocalGamingBottomSheetStore, gamingStore, lambda5)
    }
    /**
     * Renders every story entry in a single list.
     */
    val lambda7: @Composable () -> Unit = {
        PreviewList(payTableStories.entries.toList())
    }
}
