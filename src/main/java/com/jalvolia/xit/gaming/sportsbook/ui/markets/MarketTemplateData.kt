/*
 * Builds fixed MarketTemplateViewModel samples from generated test outcomes and one shared
 * basketball event. Several samples are derived from others with copy, so a change to a base value
 * also reaches the samples that copy it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.markets

import com.jalvolia.xit.gaming.sportsbook.model.EventState
import com.jalvolia.xit.gaming.sportsbook.ui.previews.testOutcomeViewModels
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextList
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ParticipantViewModel

/**
 * Sample markets for the [MarketTemplate] previews: standard packs with and without a label, three
 * way packs beside and below a scoreboard, and a pack beside a live score.
 */
internal object MarketTemplateData {
    /**
     * An upcoming event with no scores; each sample that sets an event uses this one or a copy of
     * it.
     */
    private val event = EventViewModel(
        id = "1",
        eventName = "DAL Mavericks @ NY Knicks",
        eventState = EventState.Upcoming,
        topParticipant = ParticipantViewModel(name = "DAL Mavericks", shortName = "DAL"),
        bottomParticipant = ParticipantViewModel(name = "NY Knicks", shortName = "NY"),
    )

    /**
     * Six generated outcomes over three columns, with no label, keys or event.
     */
    val standardThreeColsMarketTemplate = MarketTemplateViewModel(
        id = "standard",
        oddsPackViewModel = OddsPackViewModel(testOutcomeViewModels(6), cols = 3, isDividerVisible = true),
    )

    /**
     * Three outcomes labelled Over, Under and Over with the OULine label type, under the pack
     * label Total Points.
     */
    val standardOus3IndicatedThreeColMarketTemplate = MarketTemplateViewModel(
        id = "standard-ou",
        oddsPackViewModel = OddsPackViewModel(
            outcomes = testOutcomeViewModels(listOf("Over", "Under", "Over"), OutcomeViewModel.LabelType.OULine),
            cols = 3,
            isDividerVisible = true,
            label = "Total Points",
        ),
    )

    /**
     * Three outcomes keyed Home, Draw and Away, attached to the upcoming event.
     */
    val threewaysMarketTemplate = MarketTemplateViewModel(
        id = "three-way",
        oddsPackViewModel = OddsPackViewModel(
            outcomes = testOutcomeViewModels(3),
            cols = 3,
            isDividerVisible = true,
            keys = listOf("Home", "Draw", "Away").toUiTextList(),
        ),
        event = event,
    )

    /**
     * copy keeps the pack and the event; it changes only the id and sets areOutcomesNextToScores
     * to true.
     */
    val threewayHomeDrawAwayMarketTemplate = threewaysMarketTemplate.copy(
        id = "home-draw-away",
        areOutcomesNextToScores = true,
    )

    /**
     * The event copy keeps the names and makes the game live, with scores 98 and 101. One key is
     * given per column, and the date label is a fixed DateValue.
     */
    val scoresOddsPackMarketTemplate = MarketTemplateViewModel(
        id = "scores",
        oddsPackViewModel = OddsPackViewModel(
            outcomes = testOutcomeViewModels(6),
            cols = 3,
            isDividerVisible = true,
            keys = listOf("Spread", "Total", "Moneyline").toUiTextList(),
        ),
        event = event.copy(
            eventState = EventState.Live,
            topParticipant = event.topParticipant.copy(score = "98"),
            bottomParticipant = event.bottomParticipant.copy(score = "101"),
        ),
        areOutcomesNextToScores = true,
        dateLabel = UiText.DateValue("2024-01-01T00:00:00Z"),
    )
}
