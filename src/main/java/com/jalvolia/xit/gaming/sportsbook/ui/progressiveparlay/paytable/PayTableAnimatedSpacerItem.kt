/*
 * Shows a spacer row in the pay table list while the sheet is not fully expanded, and animates it
 * out when the sheet reaches Expanded.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.PayTableAnimatedSpacerItem(
    sheetValue: SheetValue,
    boxScope: BoxWithConstraintsScope
) {
    AnimatedVisibility(
        visible = sheetValue != SheetValue.Expanded
    ) {
        PayTableSpacerContent(boxScope)
    }
}
