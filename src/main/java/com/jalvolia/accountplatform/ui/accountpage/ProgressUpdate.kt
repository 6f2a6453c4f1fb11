/*
 * Turns the toolbar's current offset into a collapse progress value and writes it into the given
 * state, so readers of that state recompose.
 */
package com.jalvolia.accountplatform.ui.accountpage

import androidx.compose.runtime.MutableState
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_150
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_60
import com.jalvolia.accountplatform.ui.accountpage.presentation.viewmodel.AccountPageViewModel

internal suspend fun progressUpdate(
    toolbarHeightPx: Float,
    accountPageViewModel: AccountPageViewModel,
    progressDelegate: MutableState<Float>
) {
    val current = toolbarHeightPx + accountPageViewModel.toolbarOffsetHeightPx
    // With ratio r = sizing_dimen_60 / sizing_dimen_150, the result is 1 at offset 0 and 0 when
    // current / toolbarHeightPx equals r.
    val calculated =
        (current / toolbarHeightPx - sizing_dimen_60 / sizing_dimen_150) / (1f - sizing_dimen_60 / sizing_dimen_150)
    progressDelegate.value = calculated
}
