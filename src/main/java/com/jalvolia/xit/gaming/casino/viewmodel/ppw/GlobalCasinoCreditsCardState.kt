package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.compose.runtime.Immutable

/**
 * The global casino credits card: the total, the amount that expires first and its date, as
 * shown.
 */
@Immutable
data class GlobalCasinoCreditsCardState(
    val backgroundImageSource: String = "",
    val iconImageSource: String = "",
    val displayAmountString: String = "",
    val soonToExpireAmountString: String = "",
    val soonToExpireDate: String = "",
)
