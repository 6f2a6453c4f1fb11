/*
 * A function object that closes the bet filter through the given dispatch, but only once the
 * filter sheet is no longer visible; its (Throwable?) -> Unit shape fits completion-callback
 * parameters.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.material3.SheetState

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions

internal class OnFilterSheetDismiss(
    private val filterState: SheetState,
    private val dispatch: (action: Action) -> Unit
) : (Throwable?) -> Unit {
    /**
     * The throwable is ignored; only the sheet's visibility decides whether CloseFilter is sent.
     */
    override fun invoke(it: Throwable?) {
        if (!filterState.isVisible) {
            dispatch(MyBetsActions.CloseFilter)
        }
    }
}
