/*
 * Which team, if any, is serving in a SportScoreInfo.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders

enum class ServeState {
    None,
    Team1,
    Team2
}
