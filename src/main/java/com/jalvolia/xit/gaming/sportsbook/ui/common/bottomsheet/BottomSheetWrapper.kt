/*
 * Shows a modal bottom sheet while the bottom-sheet store's selected showBottomSheet state is
 * Show, and fills it with content chosen by matching the deeplink's page name against a set of
 * providers. BottomSheetWrapper passes the sheet's SheetState to its content through
 * LocalBottomSheetState and dispatches Hide when the sheet is dismissed. It calls onCloseCallback
 * when the state returns to Hide after a sheet was shown.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope

import com.jalvolia.xit.gaming.core.ui.redux.createStoreKey
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetActions
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBottomSheetParser
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetState

/**
 * global ui state for controlling bottom sheets
 */
val LocalGamingBottomSheetStore = createStoreKey<BottomSheetState>()

/**
 * Defaults to null wherever it is not provided; only the Show branch below provides a value.
 */
@OptIn(ExperimentalMaterial3Api::class)
val LocalBottomSheetState = compositionLocalOf<SheetState?> { null }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetWrapper(providers: Set<BottomSheetProvider>, onCloseCallback: () -> Unit = {}) {
    val bottomSheetDispatch = rememberDispatch(LocalGamingBottomSheetStore)
    val coroutineScope = rememberCoroutineScope()
    // Carries over between the Show and Hide branches, so the Hide seen on first composition,
    // before any sheet was shown, does not fire onCloseCallback.
    val sheetShown = remember { mutableStateOf(false) }

    val viewState by rememberSelectedState(LocalGamingBottomSheetStore, { it.showBottomSheet }, coroutineScope)

    when (val state = viewState) {
        is BottomSheetState.BottomSheetViewState.Show -> {
            // Remembered inside the Show branch, so each Show that follows a Hide starts with a
            // fresh sheet state.
            val sheetState = rememberModalBottomSheetState()
            // Sets the flag only once the composition that shows the sheet is applied.
            SideEffect { sheetShown.value = true }

            CompositionLocalProvider(
                LocalBottomSheetState provides sheetState
            ) {
                // Dismissing only dispatches Hide; the sheet leaves composition when the store's
                // state changes to Hide.
                BottomSheet(
                    sheetState,
                    onDismiss = { bottomSheetDispatch(BottomSheetActions.Hide) }
                ) {
                    HandleDeeplink(
                        state.deepLink,
                        providers
                    )
                }
            }
        }

        BottomSheetState.BottomSheetViewState.Hide -> {
            // Runs once each time the Hide branch is entered, and only after a sheet was shown.
            LaunchedEffect(Unit) {
                if (sheetShown.value) {
                    sheetShown.value = false
                    onCloseCallback()
                }
            }
        }
    }
}

@Composable
fun HandleDeeplink(deeplink: String, providers: Set<BottomSheetProvider>) {
    // Early escape if not a bottom sheet deeplink
    if (!DeeplinkBottomSheetParser.isValidBottomSheetDeeplink(deeplink)) return
    // Providers are checked in the set's iteration order, and only the first match renders; if
    // none match, the sheet is empty.
    providers.forEach { provider ->
        val pageName = DeeplinkBottomSheetParser.getPageName(deeplink)
        if (provider.canHandleDeepLink(pageName)) {
            val routeArgs = DeeplinkBottomSheetParser.getPageArguments(deeplink)
            provider.ProvideBottomSheetContent(routeArgs)
            // Returns from HandleDeeplink itself, not just this lambda, because forEach is inline.
            return
        }
    }
}
