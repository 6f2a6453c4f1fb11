/*
 * Models the three display phases of the progressive parlay view: Loading and Error carry only a
 * footer flag that defaults to true, while Loaded holds the tabs, the selected tab's index and the
 * header state.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay

import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.ProgressiveHeaderState

sealed class ProgressiveParlayViewState {
    data class Loading(val showFooter: Boolean = true) : ProgressiveParlayViewState()

    data class Error(val showFooter: Boolean = true) : ProgressiveParlayViewState()

    data class Loaded(
        val selectedSubcategoryIndex: Int,
        val tabItems: List<TabItem>,
        val progressiveHeaderState: ProgressiveHeaderState
    ) : ProgressiveParlayViewState()
}
