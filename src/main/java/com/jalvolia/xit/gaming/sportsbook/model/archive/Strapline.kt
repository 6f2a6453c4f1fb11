/*
 * Holds strapline text, an optional image URL and a tap callback that defaults to a no-op.
 */
package com.jalvolia.xit.gaming.sportsbook.model.archive

data class Strapline(
    val text: String,
    val imageUrl: String? = null,
    val onTapped: (() -> Unit)? = {},
)
