/*
 * Jackpot details for a game info modal: title, description, contribution value, opt-in status and
 * the list of pots.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.common

import com.jalvolia.xit.gaming.casino.model.PCJPOptStatus
import com.jalvolia.xit.gaming.casino.model.Pot

data class GameInfoModalJackpotDetails(
    val title: String,
    val details: String,
    val contributionValue: Double,
    val jackpotOptStatus: PCJPOptStatus,
    val pots: List<Pot>
)
