@file:JvmName("PayTableStoriesKt")

package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.stories

import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.stories.PayTableStories.*
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.OddsViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableItemState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.RuleState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.RuleTitleViewState

val payTableStories = mapOf(
    LONG_ITEM_LABELS to PayTableItemState(
        picks = 3,
        stake = "$10.00",
        rules = listOf(
            RuleState(
                title = RuleTitleViewState.AllWin(picks = 99999999),
                odds = OddsViewState.PotentialWin("VERY VERY LONG ODDS"),
                pay = PayViewState.PotentialWin("$3000000.50")
            )
        )
    ),
	PICKS_3 to PayTableItemState(
		picks = 3,
		stake = "$10.00",
		rules = listOf(
			RuleState(
				title = RuleTitleViewState.AllWin(picks = 3),
				odds = OddsViewState.PotentialWin("125"),
				pay = PayViewState.PotentialWin("$22.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 3, tally = 2),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.00")
			),
			RuleState(
				title = RuleTitleViewState.Lost(tally = 2),
				odds = OddsViewState.Lost,
				pay = PayViewState.Lost
			)
		)
	),
	PICKS_4 to PayTableItemState(
		picks = 4,
		stake = "$10.00",
		rules = listOf(
			RuleState(
				title = RuleTitleViewState.AllWin(picks = 4),
				odds = OddsViewState.PotentialWin("400"),
				pay = PayViewState.PotentialWin("$50.00")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 4, tally = 3),
				odds = OddsViewState.PotentialWin("-400"),
				pay = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				title = RuleTitleViewState.Lost(tally = 3),
				odds = OddsViewState.Lost,
				pay = PayViewState.Lost
			)
		)
	),
	PICKS_5 to PayTableItemState(
		picks = 5,
		stake = "$10.00",
		rules = listOf(
			RuleState(
				title = RuleTitleViewState.AllWin(picks = 5),
				odds = OddsViewState.PotentialWin("600"),
				pay = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 5, tally = 4),
				odds = OddsViewState.PotentialWin("-400"),
				pay = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 5, tally = 3),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.Lost(tally = 3),
				odds = OddsViewState.Lost,
				pay = PayViewState.Lost
			)
		)
	),
	PICKS_6 to PayTableItemState(
		picks = 6,
		stake = "$10.00",
		rules = listOf(
			RuleState(
				title = RuleTitleViewState.AllWin(picks = 6),
				odds = OddsViewState.PotentialWin("600"),
				pay = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 6, tally = 5),
				odds = OddsViewState.PotentialWin("100"),
				pay = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 6, tally = 4),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.Lost(tally = 4),
				odds = OddsViewState.Lost,
				pay = PayViewState.Lost
			)
		)
	),
	PICKS_7 to PayTableItemState(
		picks = 7,
		stake = "$10.00",
		rules = listOf(
			RuleState(
				title = RuleTitleViewState.AllWin(picks = 7),
				odds = OddsViewState.PotentialWin("600"),
				pay = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 7, tally = 6),
				odds = OddsViewState.PotentialWin("100"),
				pay = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 7, tally = 5),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.Lost(tally = 5),
				odds = OddsViewState.Lost,
				pay = PayViewState.Lost
			)
		)
	),
	PICKS_8 to PayTableItemState(
		picks = 8,
		stake = "$10.00",
		rules = listOf(
			RuleState(
				title = RuleTitleViewState.AllWin(picks = 8),
				odds = OddsViewState.PotentialWin("600"),
				pay = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 8, tally = 7),
				odds = OddsViewState.PotentialWin("100"),
				pay = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 8, tally = 6),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.Lost(tally = 6),
				odds = OddsViewState.Lost,
				pay = PayViewState.Lost
			)
		)
	),
	PICKS_9 to PayTableItemState(
		picks = 9,
		stake = "$10.00",
		rules = listOf(
			RuleState(
				title = RuleTitleViewState.AllWin(picks = 9),
				odds = OddsViewState.PotentialWin("600"),
				pay = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 9, tally = 8),
				odds = OddsViewState.PotentialWin("100"),
				pay = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 9, tally = 7),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 9, tally = 6),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.Lost(tally = 6),
				odds = OddsViewState.Lost,
				pay = PayViewState.Lost
			)
		)
	),
	PICKS_10 to PayTableItemState(
		picks = 10,
		stake = "$10.00",
		rules = listOf(
			RuleState(
				title = RuleTitleViewState.AllWin(picks = 10),
				odds = OddsViewState.PotentialWin("600"),
				pay = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 10, tally = 9),
				odds = OddsViewState.PotentialWin("100"),
				pay = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 10, tally = 8),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 10, tally = 7),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.Lost(tally = 7),
				odds = OddsViewState.Lost,
				pay = PayViewState.Lost
			)
		)
	),
	PICKS_11 to PayTableItemState(
		picks = 11,
		stake = "$10.00",
		rules = listOf(
			RuleState(
				title = RuleTitleViewState.AllWin(picks = 11),
				odds = OddsViewState.PotentialWin("600"),
				pay = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 11, tally = 10),
				odds = OddsViewState.PotentialWin("100"),
				pay = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 11, tally = 9),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 11, tally = 8),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 11, tally = 7),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.Lost(tally = 7),
				odds = OddsViewState.Lost,
				pay = PayViewState.Lost
			)
		)
	),
	PICKS_12 to PayTableItemState(
		picks = 12,
		stake = "$10.00",
		rules = listOf(
			RuleState(
				title = RuleTitleViewState.AllWin(picks = 12),
				odds = OddsViewState.PotentialWin("600"),
				pay = PayViewState.PotentialWin("$70.00")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 12, tally = 11),
				odds = OddsViewState.PotentialWin("100"),
				pay = PayViewState.PotentialWin("$12.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 12, tally = 10),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 12, tally = 9),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.PotentialWin(picks = 12, tally = 8),
				odds = OddsViewState.PotentialWin("-1000"),
				pay = PayViewState.PotentialWin("$11.50")
			),
			RuleState(
				title = RuleTitleViewState.Lost(tally = 8),
				odds = OddsViewState.Lost,
				pay = PayViewState.Lost
			)
		)
	)
)
