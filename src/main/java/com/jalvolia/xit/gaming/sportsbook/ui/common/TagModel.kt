/*
 * Holds a tag's text plus two optional color sources: a ThemedColor, or a function picking from
 * DkTextColors.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.ui.graphics.Color
import com.jalvolia.xit.gaming.core.theme.DkTextColors

data class TagModel(
    val text: String,
    val customColor: ThemedColor? = null,
    val getColor: ((DkTextColors) -> Color)? = null
)
