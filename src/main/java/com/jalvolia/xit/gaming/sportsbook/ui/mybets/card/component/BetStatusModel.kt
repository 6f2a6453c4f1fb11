/*
 * Holds the label and the themed text and background colours for one bet status badge.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.runtime.Immutable

import com.jalvolia.xit.gaming.sportsbook.ui.common.ThemedColor

@Immutable
data class BetStatusModel(
    val text: String,
    val textColor: ThemedColor,
    val backgroundColor: ThemedColor,
)
