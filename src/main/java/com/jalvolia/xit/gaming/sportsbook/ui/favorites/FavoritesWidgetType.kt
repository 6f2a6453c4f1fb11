/*
 * Lists two favourites widget variants, MyAccount and Dismissible, in that ordinal order.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

enum class FavoritesWidgetType {
    MyAccount,
    Dismissible
}
