/*
 * Previews MarketListPlaceholder on its own, with no parameters and no provider around it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory

import androidx.compose.runtime.Composable

import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.placeholders.MarketListPlaceholder

@Composable
fun MarketListPlaceholderPreview() {
    MarketListPlaceholder()
}
