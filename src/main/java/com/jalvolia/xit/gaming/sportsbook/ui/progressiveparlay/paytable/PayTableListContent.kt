/*
 * Builds the pay table list in a fixed order: the drag handle first, then one card per item state,
 * then the animated spacer last.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetValue
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableItemState

internal fun LazyListScope.PayTableListContent(
    list: List<PayTableItemState>,
    sheetValue: SheetValue,
    boxScope: BoxWithConstraintsScope
) {
    item { PayTableBottomSheetDragHandle() }
    items(
        count = list.size,
        key = null,
        contentType = PayTableContentType(PayTableNoContentType, list),
        itemContent = { index -> PayTableItemContent(list, index) },
    )
    item { PayTableAnimatedSpacerItem(sheetValue, boxScope) }
}
