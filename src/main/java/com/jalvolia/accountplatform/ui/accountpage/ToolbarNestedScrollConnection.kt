/*
 * Connects list scrolling to toolbar collapse by applying each vertical pre-scroll delta to the
 * view model's toolbar offset. The offset stays between toolbarMinHeightPx - toolbarHeightPx and
 * 0.
 */
package com.jalvolia.accountplatform.ui.accountpage

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import com.jalvolia.accountplatform.ui.accountpage.presentation.viewmodel.AccountPageViewModel

/**
 * Nested scroll connection to shrink/expand toolbar on scroll.
 */
class ToolbarNestedScrollConnection internal constructor(
    private val accountPageViewModel: AccountPageViewModel,
    private val toolbarMinHeightPx: Float,
    private val toolbarHeightPx: Float
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        // Example: height 400 and min 160 give the range -240 to 0. An offset of -200 with delta
        // -100 becomes -240.
        val newOffset = accountPageViewModel.toolbarOffsetHeightPx + delta
        accountPageViewModel.toolbarOffsetHeightPx = newOffset.coerceIn(toolbarMinHeightPx - toolbarHeightPx, 0f)
        // Returning zero leaves the entire delta for the child list, so the list scrolls while the
        // toolbar moves.
        return Offset.Zero
    }
}
