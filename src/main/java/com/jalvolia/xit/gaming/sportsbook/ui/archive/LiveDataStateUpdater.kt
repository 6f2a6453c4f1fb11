/*
 * A listener function that puts each LiveDataState it receives into a Compose MutableState.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.archive

import androidx.compose.runtime.MutableState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.archive.LiveDataState

internal class LiveDataStateUpdater(
    private val liveDataState: MutableState<LiveDataState>
) : (LiveDataState) -> Unit {
    override fun invoke(value: LiveDataState) {
        // Composables that read this state recompose after the write.
        liveDataState.value = value
    }
}
