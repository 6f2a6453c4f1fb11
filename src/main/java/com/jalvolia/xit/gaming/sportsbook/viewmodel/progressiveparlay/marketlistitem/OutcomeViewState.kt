/*
 * Display states of a bet button, set by toOutcomeViewState and update.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem

enum class OutcomeViewState {
    Default,
    Selected,
    Locked,
    Disabled,
}
