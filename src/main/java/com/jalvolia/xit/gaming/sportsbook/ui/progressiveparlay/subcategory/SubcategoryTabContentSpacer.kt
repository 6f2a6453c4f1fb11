/*
 * Emits a Spacer of height sizing_dimen_100 as a vertical gap; the LazyItemScope receiver means it
 * can only be called from inside a lazy list item block.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jalvolia.xit.gaming.core.theme.sizing_dimen_100

@Composable
fun LazyItemScope.SubcategoryTabContentSpacer() {
    Spacer(modifier = Modifier.height(sizing_dimen_100))
}
