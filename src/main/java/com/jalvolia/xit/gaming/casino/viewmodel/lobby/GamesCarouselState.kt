/*
 * Groups the carousel rows with a hasGames flag, an optional recently played row and an Int-to-Int
 * HashMap; only gameRows is reassignable, while the other references are val.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

data class GamesCarouselState(
    val hasGames: Boolean = false,
    val recentlyPlayedRow: GamesCarouselRowState? = null,
    var gameRows: List<GamesCarouselRowState> = mutableListOf(),
    val dynamicCategoryIdToRowIndex: HashMap<Int, Int> = hashMapOf(),
)
