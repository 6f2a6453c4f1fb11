package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage

/**
 * The league page's tabs that are not market categories. Their ids are negative, so a tab id
 * never equals a category id.
 */
enum class LeaguePageTab(val id: Int) {
    QUICK_SGP(-1),
    PROGRESSIVE_PARLAY(-2),
    SOCIAL(-3),
}
