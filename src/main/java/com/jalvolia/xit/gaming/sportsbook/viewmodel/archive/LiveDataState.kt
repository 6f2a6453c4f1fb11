/*
 * Live data store state: the live response plus an update counter that starts at zero.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.archive

import com.jalvolia.xit.gaming.sportsbook.model.archive.LiveResponse

data class LiveDataState(
    val liveResponse: LiveResponse,
    val updateCount: Int = 0,
)
