/*
 * Supplies fixed, hand-written pay-table states keyed by PayTableStories, so a pay-table view can
 * be shown with known data and no computation. Each entry is a PayTableItemState. Its rules list
 * starts with the all-legs win row, goes through partial-win rows whose winningLegs fall by one
 * each step, and ends with a Lost row. Odds and pay come in as preformatted strings, so nothing
 * here derives pay from odds or wager. The JvmName annotation must come before the package line,
 * and Java callers reach the map through PayTableStoriesKt.getPayTableStoriesMap().
 */
@file:JvmName("PayTableStoriesKt")

package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.stories

import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.stories.PayTableStories.*
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.OddsViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableItemState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.RuleState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.RuleTitleViewState

/**
 * mapOf keeps insertion order, so iteration yields LONG_ITEM_LABELS first even though it is the
 * last enum constant. If a key were repeated, the later pair would win. In every PICKS entry, the
 * Lost row's minimumLegsCount equals the smallest winningLegs among its PotentialWin rows. For
 * example, PICKS_9 lists 8, 7 and 6 winning legs and ends with Lost(minimumLegsCount = 6). Rule
 * counts grow from 3 (PICKS_3, PICKS_4) to 6 (PICKS_11, PICKS_12). LONG_ITEM_LABELS keeps legs = 3
 * but puts 99999999 legs, long odds text and a seven-digit pay in its single row.
 */
val payTableStoriesMap = mapOf(
    LONG_ITEM_LABELS to PayTableItemState(
        legs = 3,
        defaultWagerAmount = "$10.00",
        rules = listOf(
            RuleState(
                ruleTitleViewState = RuleTitleViewState.AllWin(legsCount = 99999999),
                oddsViewState = OddsViewState.PotentialWin("VERY VERY LONG ODDS"),
                payViewState = PayViewState.PotentialWin("$3000000.50")
            )
        )
    ),
	PICKS_3 to PayTableItemState(
		legs = 3,
		defaultWagerAmount = "$10.00",
		rules = listOf(
			RuleState(
				ruleTitleViewState = RuleTitleViewState.AllWin(legsCount = 3),
				oddsViewState = OddsViewState.PotentialWin("125"),
				payViewState = PayViewState.PotentialWin("$22.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 3, winningLegs = 2),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.00")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.Lost(minimumLegsCount = 2),
				oddsViewState = OddsViewState.Lost,
				payViewState = PayViewState.Lost
			)
		)
	),
	PICKS_4 to PayTableItemState(
		legs = 4,
		defaultWagerAmount = "$10.00",
		rules = listOf(
			RuleState(
				ruleTitleViewState = RuleTitleViewState.AllWin(legsCount = 4),
				oddsViewState = OddsViewState.PotentialWin("400"),
				payViewState = PayViewState.PotentialWin("$50.00")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 4, winningLegs = 3),
				oddsViewState = OddsViewState.PotentialWin("-400"),
				payViewState = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.Lost(minimumLegsCount = 3),
				oddsViewState = OddsViewState.Lost,
				payViewState = PayViewState.Lost
			)
		)
	),
	PICKS_5 to PayTableItemState(
		legs = 5,
		defaultWagerAmount = "$10.00",
		rules = listOf(
			RuleState(
				ruleTitleViewState = RuleTitleViewState.AllWin(legsCount = 5),
				oddsViewState = OddsViewState.PotentialWin("600"),
				payViewState = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 5, winningLegs = 4),
				oddsViewState = OddsViewState.PotentialWin("-400"),
				payViewState = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 5, winningLegs = 3),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.Lost(minimumLegsCount = 3),
				oddsViewState = OddsViewState.Lost,
				payViewState = PayViewState.Lost
			)
		)
	),
	PICKS_6 to PayTableItemState(
		legs = 6,
		defaultWagerAmount = "$10.00",
		rules = listOf(
			RuleState(
				ruleTitleViewState = RuleTitleViewState.AllWin(legsCount = 6),
				oddsViewState = OddsViewState.PotentialWin("600"),
				payViewState = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 6, winningLegs = 5),
				oddsViewState = OddsViewState.PotentialWin("100"),
				payViewState = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 6, winningLegs = 4),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.Lost(minimumLegsCount = 4),
				oddsViewState = OddsViewState.Lost,
				payViewState = PayViewState.Lost
			)
		)
	),
	PICKS_7 to PayTableItemState(
		legs = 7,
		defaultWagerAmount = "$10.00",
		rules = listOf(
			RuleState(
				ruleTitleViewState = RuleTitleViewState.AllWin(legsCount = 7),
				oddsViewState = OddsViewState.PotentialWin("600"),
				payViewState = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 7, winningLegs = 6),
				oddsViewState = OddsViewState.PotentialWin("100"),
				payViewState = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 7, winningLegs = 5),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.Lost(minimumLegsCount = 5),
				oddsViewState = OddsViewState.Lost,
				payViewState = PayViewState.Lost
			)
		)
	),
	PICKS_8 to PayTableItemState(
		legs = 8,
		defaultWagerAmount = "$10.00",
		rules = listOf(
			RuleState(
				ruleTitleViewState = RuleTitleViewState.AllWin(legsCount = 8),
				oddsViewState = OddsViewState.PotentialWin("600"),
				payViewState = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 8, winningLegs = 7),
				oddsViewState = OddsViewState.PotentialWin("100"),
				payViewState = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 8, winningLegs = 6),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.Lost(minimumLegsCount = 6),
				oddsViewState = OddsViewState.Lost,
				payViewState = PayViewState.Lost
			)
		)
	),
	PICKS_9 to PayTableItemState(
		legs = 9,
		defaultWagerAmount = "$10.00",
		rules = listOf(
			RuleState(
				ruleTitleViewState = RuleTitleViewState.AllWin(legsCount = 9),
				oddsViewState = OddsViewState.PotentialWin("600"),
				payViewState = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 9, winningLegs = 8),
				oddsViewState = OddsViewState.PotentialWin("100"),
				payViewState = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 9, winningLegs = 7),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 9, winningLegs = 6),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.Lost(minimumLegsCount = 6),
				oddsViewState = OddsViewState.Lost,
				payViewState = PayViewState.Lost
			)
		)
	),
	PICKS_10 to PayTableItemState(
		legs = 10,
		defaultWagerAmount = "$10.00",
		rules = listOf(
			RuleState(
				ruleTitleViewState = RuleTitleViewState.AllWin(legsCount = 10),
				oddsViewState = OddsViewState.PotentialWin("600"),
				payViewState = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 10, winningLegs = 9),
				oddsViewState = OddsViewState.PotentialWin("100"),
				payViewState = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 10, winningLegs = 8),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 10, winningLegs = 7),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.Lost(minimumLegsCount = 7),
				oddsViewState = OddsViewState.Lost,
				payViewState = PayViewState.Lost
			)
		)
	),
	PICKS_11 to PayTableItemState(
		legs = 11,
		defaultWagerAmount = "$10.00",
		rules = listOf(
			RuleState(
				ruleTitleViewState = RuleTitleViewState.AllWin(legsCount = 11),
				oddsViewState = OddsViewState.PotentialWin("600"),
				payViewState = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 11, winningLegs = 10),
				oddsViewState = OddsViewState.PotentialWin("100"),
				payViewState = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 11, winningLegs = 9),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 11, winningLegs = 8),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 11, winningLegs = 7),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.Lost(minimumLegsCount = 7),
				oddsViewState = OddsViewState.Lost,
				payViewState = PayViewState.Lost
			)
		)
	),
	PICKS_12 to PayTableItemState(
		legs = 12,
		defaultWagerAmount = "$10.00",
		rules = listOf(
			RuleState(
				ruleTitleViewState = RuleTitleViewState.AllWin(legsCount = 12),
				oddsViewState = OddsViewState.PotentialWin("600"),
				payViewState = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 12, winningLegs = 11),
				oddsViewState = OddsViewState.PotentialWin("100"),
				payViewState = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 12, winningLegs = 10),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 12, winningLegs = 9),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.PotentialWin(legsCount = 12, winningLegs = 8),
				oddsViewState = OddsViewState.PotentialWin("-1000"),
				payViewState = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				ruleTitleViewState = RuleTitleViewState.Lost(minimumLegsCount = 8),
				oddsViewState = OddsViewState.Lost,
				payViewState = PayViewState.Lost
			)
		)
	)
)
