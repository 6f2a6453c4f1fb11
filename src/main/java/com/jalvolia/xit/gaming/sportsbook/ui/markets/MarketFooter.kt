package com.jalvolia.xit.gaming.sportsbook.ui.markets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * expanded is fixed at true, while isExpanded follows the remembered state, which starts false and
 * flips on each click.
 */
private val previewMarketFooterExpanded : @Composable () -> Unit = {
    val isExpanded = remember { mutableStateOf(false) }
    MarketFooter(
        expanded = true,
        isExpanded = isExpanded.value,
    onClick = { isExpanded.value = !isExpanded.value }
    )
}

private val previewMarketFooterDefault : @Composable () -> Unit = {
    MarketFooter()
}
