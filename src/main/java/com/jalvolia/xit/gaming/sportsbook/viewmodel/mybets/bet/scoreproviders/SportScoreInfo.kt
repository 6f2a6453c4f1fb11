/*
 * The result every score provider returns: per-team scores, the serve state and a game-part text
 * that may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.scoreproviders

import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore

data class SportScoreInfo(val scores: List<TeamScore.Score>, val serve: ServeState, val gamePart: String?)
