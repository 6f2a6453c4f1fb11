package com.jalvolia.xit.gaming.sportsbook.redux.teampage

/** State of the stats data being retrieved on the TeamPage */
sealed class StatLoadingState {
    /**
     * Stateless singletons carry no data, so match them with is or ==.
     */
    object StatsLoading : StatLoadingState()

    object Success : StatLoadingState()

    object Empty : StatLoadingState()

    object Error : StatLoadingState()

    object TabLoading : StatLoadingState()
}
