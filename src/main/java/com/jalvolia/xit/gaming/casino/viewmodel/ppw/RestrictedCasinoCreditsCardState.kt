package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.compose.runtime.Immutable
import com.jalvolia.xit.gaming.casino.model.PPWCasinoCreditGame

/**
 * The restricted casino credits card: the games the player holds credits for.
 */
@Immutable
data class RestrictedCasinoCreditsCardState(
    val games: List<PPWCasinoCreditGame> = emptyList(),
    val backgroundImageSource: String = "",
)
