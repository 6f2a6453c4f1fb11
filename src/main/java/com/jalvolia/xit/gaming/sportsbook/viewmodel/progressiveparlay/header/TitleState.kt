/*
 * Header title state: more picks are still needed, or how many have been picked.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header

sealed class TitleState {
    object MoreNeeded : TitleState()

    data class ParlayPicked(val picksAmount: Int) : TitleState()
}
