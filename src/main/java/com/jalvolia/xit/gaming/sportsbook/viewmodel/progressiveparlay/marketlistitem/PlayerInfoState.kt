/*
 * Player name and optional image shown on a market row.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem

data class PlayerInfoState(
    val name: String,
    val imageUrl: String? = null,
)
