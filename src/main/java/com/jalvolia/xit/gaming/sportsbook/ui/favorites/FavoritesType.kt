/*
 * Enumerates three favorites variants: Normal, Selected and Integrated.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

enum class FavoritesType {
    Normal,
    Selected,
    Integrated,
}
