/*
 * Maps a list index to the hashCode of the BetState at that position, so equal states produce
 * equal keys. An index outside the list throws.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card

import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState

class PreviewStoryKey(private val stories: List<BetState>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return stories[index].hashCode()
    }
}
