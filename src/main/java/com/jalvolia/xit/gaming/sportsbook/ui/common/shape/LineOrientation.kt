package com.jalvolia.xit.gaming.sportsbook.ui.common.shape

/**
 * Denotes whether the line should be drawn horizontally or vertically
 */
enum class LineOrientation {
    /**
     * DashedLine draws this for every value except Horizontal.
     */
    Vertical,
    Horizontal
}
