/*
 * String key and the values "1" and "2" that mark which team is serving.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders

object Constants {
    const val ON_SERVE_KEY = "onServe"
    const val ON_SERVE_TEAM_1 = "1"
    const val ON_SERVE_TEAM_2 = "2"
}
