/*
 * Lists game GUIDs for one section; every property has a default, and only title and
 * dynamicCategoryId are mutable.
 */
package com.jalvolia.xit.gaming.casino.model

import androidx.annotation.Keep

@Keep
data class GamesModel(
    var title: String? = null,
    val casinoWidgetRank: String? = "-1",
    val section: String? = "For You",
    val gameGuids: List<String>? = emptyList(),
    val isRecentlyPlayed: Boolean? = false,
    val index: Int? = 0,
    var dynamicCategoryId: Int? = 0
)
