package com.jalvolia.xit.gaming.casino.viewmodel.ppw

/**
 * The cards of the personal promotions widget; [value] is the name analytics events carry.
 */
enum class PPWCardName(val value: String) {
    DailyRewards("DailyRewards"),
    RolloverBonus("RolloverBonus"),
    GlobalCasinoCredits("GlobalCasinoCredits"),
    RestrictedCasinoCredits("RestrictedCasinoCredits"),
    DynastyRewards("DynastyRewards"),
}
