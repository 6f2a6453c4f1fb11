/*
 * Holds one carousel row: its title, games, row index and an optional dynamic category id, all
 * reassignable after creation.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

import com.jalvolia.xit.gaming.casino.model.Game

data class GamesCarouselRowState(
    var title: String = "",
    var games: List<Game> = mutableListOf(),
    var gameRowIndex: Int = 0,
    var dynamicCategoryId: Int? = null
)
