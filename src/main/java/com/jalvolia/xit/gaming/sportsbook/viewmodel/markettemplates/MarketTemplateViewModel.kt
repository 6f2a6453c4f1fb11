/*
 * Holds the display state for one market entry in a list: its odds grid, optional subcategory,
 * event and date details, and flags for layout, event info and scoreboard visibility.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel

/**
 * Only id and oddsPackViewModel are required, and id overrides the MarketListItem member.
 */
data class MarketTemplateViewModel(
    override val id: String,
    val oddsPackViewModel: OddsPackViewModel,
    val subcategoryName: String? = null,
    val event: EventViewModel? = null,
    val areOutcomesNextToScores: Boolean = false,
    val dateLabel: UiText.DateValue? = null,
    val showEventInfo: Boolean = true,
    val showScoreboard: Boolean = true,
    val isMoveTheLine: Boolean = false
): MarketListItem
