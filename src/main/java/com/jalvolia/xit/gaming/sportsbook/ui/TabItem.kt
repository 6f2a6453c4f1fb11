package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.runtime.Composable

/**
 * TabItem class with id, title and specified content for each tab menu item.
 */
data class TabItem(val id: String? = null, val title: String, val onClick: () -> Unit = {}, val content: @Composable (TabItem) -> Unit)
