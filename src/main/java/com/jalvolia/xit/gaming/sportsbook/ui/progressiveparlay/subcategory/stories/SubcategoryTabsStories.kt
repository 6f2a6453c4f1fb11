/*
 * Supplies preview stories for the progressive parlay subcategory tabs, keyed by a readable title.
 * Each story is a Loaded view state that holds eight generated tab items and the same header
 * state, and the two stories differ only in how long the tab names are. The map is a top-level
 * value, so its lists and states are built once, and getSubcategoryStories returns that same
 * instance on every call.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory.stories

import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.FooterState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.ProgressiveHeaderState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.RulesState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.TitleState

private val subcategoryStories = mapOf(
    "Horizontally Scrollable tab items" to ProgressiveParlayViewState.Loaded(
        selectedIndex = 0,
        tabItems = getLongListTabItems(),
        headerState = getHeaderState()
    ),
    "Long name tab items" to ProgressiveParlayViewState.Loaded(
        selectedIndex = 0,
        tabItems = getLongNameTabItems(),
        headerState = getHeaderState()
    )
)

fun getSubcategoryStories() = subcategoryStories

fun getLongListTabItems(): List<TabItem> {
    val list = mutableListOf<TabItem>()
    // Produces ids "0" to "7" with names "Points0" to "Points7", because the id is the loop index
    // as a string.
    repeat(8) {
        list.add(
            TabItem(
                id = it.toString(),
                name = "Points$it"
            )
        )
    }
    return list
}


fun getLongNameTabItems(): List<TabItem> {
    val list = mutableListOf<TabItem>()
    // Uses the same ids as the short list and only lengthens the name, so index 3 gives "Points
    // Long Long Long Long3".
    repeat(8) {
        list.add(
            TabItem(
                id = it.toString(),
                name = "Points Long Long Long Long$it"
            )
        )
    }
    return list
}

private fun getHeaderState(): ProgressiveHeaderState.Loaded {
    return ProgressiveHeaderState.Loaded(
        titleState = TitleState.MoreNeeded,
        rulesState = RulesState.MoreNeeded(3),
        footerState = FooterState.MaxPicksSelected,
        currentPicked = 0,
        maxPicks = 8,
        modal = null
    )
}
