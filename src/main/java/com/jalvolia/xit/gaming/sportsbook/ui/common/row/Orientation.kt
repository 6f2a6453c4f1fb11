/*
 * Selects which side, Start or End, drawHorizontalFadingEdge paints its fade on.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.row

sealed class Orientation {
    object Start : Orientation()
    object End : Orientation()
}
