/*
 * Counts the outcome IDs selected in the LeaguePageState's progressiveParlayState.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState

private val ProgressiveFooterSelectedOutcomesCount: LeaguePageState.() -> Int = {
    progressiveParlayState.selectedOutcomeIds.size
}
