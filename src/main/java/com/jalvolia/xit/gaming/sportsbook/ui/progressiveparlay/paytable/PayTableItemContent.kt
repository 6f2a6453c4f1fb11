/*
 * Renders one pay table row by looking up the item state at the given index and passing it to
 * PayTableCard.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableItemState

@Composable
internal fun LazyItemScope.PayTableItemContent(
    items: List<PayTableItemState>,
    index: Int
) {
    // An index outside items throws.
    PayTableCard(items[index])
}
