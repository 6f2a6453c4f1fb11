/*
 * Completion callback that applies the filter once the filter sheet has finished hiding.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions

@OptIn(ExperimentalMaterial3Api::class)
internal class ButtonSectionDismissHandler(
    private val filterState: SheetState,
    private val dispatch: (Action) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // The throwable is ignored; only the sheet's visibility decides whether ApplyFilter is
        // dispatched.
        if (!filterState.isVisible) dispatch(MyBetsActions.ApplyFilter)
    }
}
