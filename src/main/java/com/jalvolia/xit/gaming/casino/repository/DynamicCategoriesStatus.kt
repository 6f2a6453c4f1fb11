/*
 * Bundles the games, dynamic categories and jackpots of one fetch response into the single value
 * published on dynamicCategoriesStatusFlow.
 */
package com.jalvolia.xit.gaming.casino.repository

import com.jalvolia.xit.gaming.casino.model.DynamicCategoryGameModel
import com.jalvolia.xit.gaming.casino.model.GameModelV5
import com.jalvolia.xit.gaming.casino.model.PlayerJackpotModel

class DynamicCategoriesStatus(
    val games: List<GameModelV5>,
    val categories: List<DynamicCategoryGameModel>,
    val jackpots: List<PlayerJackpotModel>
)
