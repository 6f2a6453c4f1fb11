package com.jalvolia.xit.gaming.sportsbook.model

/**
 * A strapline represents state for (display) text that may also include an image.
 */
data class Strapline(
    val text: String,
    val imageUrl: String? = null,
    val onTapped: (() -> Unit)? = {},
)
