/*
 * Names the preset pay-table samples: one for each pick count from 3 to 12, plus one with
 * oversized labels.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.stories

enum class PayTableStories
{
	PICKS_3,
	PICKS_4,
	PICKS_5,
	PICKS_6,
	PICKS_7,
	PICKS_8,
	PICKS_9,
	PICKS_10,
	PICKS_11,
	PICKS_12,

	LONG_ITEM_LABELS
}
