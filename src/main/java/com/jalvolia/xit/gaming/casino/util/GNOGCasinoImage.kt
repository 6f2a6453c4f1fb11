/*
 * Maps each PPWCardName to relative asset paths for the GNOG card icon and background. Both when
 * expressions have no else branch, so each card needs a branch in both methods. The rollover and
 * global credit paths carry a gnog- prefix. The daily reward, restricted credit and dynasty paths
 * match JalvoLiaCasinoImage.
 */
package com.jalvolia.xit.gaming.casino.util

import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWCardName

class GNOGCasinoImage : CasinoImageProvider {
    override fun ppwIconImagePath(card: PPWCardName): String {
        return when (card) {
            PPWCardName.DailyRewards -> "static/assets/daily-reward/native-ppw-v2-icon.png"
            PPWCardName.RolloverBonus -> "static/ppw/gnog-casino-bonus-native-v2-icon.png"
            PPWCardName.GlobalCasinoCredits -> "static/ppw/gnog-global-casino-credit-native-v2-icon.png"
            // RestrictedCasinoCredits has no icon, so callers get an empty string instead of a
            // path.
            PPWCardName.RestrictedCasinoCredits -> ""
            PPWCardName.DynastyRewards -> "static/ppw/dynasty-native-v2-icon.png"
        }
    }

    override fun ppwBackgroundImagePath(card: PPWCardName): String {
        return when (card) {
            PPWCardName.DailyRewards -> "static/assets/daily-reward/native-ppw-v2-background.png"
            PPWCardName.RolloverBonus -> "static/ppw/gnog-casino-bonus-native-v2-background.png"
            PPWCardName.GlobalCasinoCredits -> "static/ppw/gnog-global-casino-credit-native-v2-background.png"
            PPWCardName.RestrictedCasinoCredits -> "static/ppw/casino-game-credits-native-v2-background.png"
            // DynastyRewards has no background image and returns an empty string.
            PPWCardName.DynastyRewards -> ""
        }
    }
}
