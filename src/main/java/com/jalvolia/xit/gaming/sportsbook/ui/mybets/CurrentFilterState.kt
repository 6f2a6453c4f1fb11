/*
 * Maps a MyBetsState to the bet status of its current filter.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsState

internal val CurrentFilterState = { it: MyBetsState ->
    it.currentFilter.betStatus
}
