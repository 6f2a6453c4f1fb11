/*
 * Contract mapping each PPWCardName to its icon and background image path strings.
 */
package com.jalvolia.xit.gaming.casino.util

import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWCardName

interface CasinoImageProvider {
    fun ppwIconImagePath(card: PPWCardName): String
    fun ppwBackgroundImagePath(card: PPWCardName): String
}
