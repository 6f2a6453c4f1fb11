/*
 * Throwable for league page failures, with a fixed message and an optional numeric code.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage

data class LeaguePageApiError(val code: Int? = null) : Throwable("League page error")
