/*
 * Holds a logo's x and y offsets and its size as integers.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

internal data class TeamLogoDimensions(
    val offsetX: Int, val offsetY: Int, val size: Int
)
