/*
 * Builds the analytics tap event for selecting or deselecting a bet outcome button. It fixes the
 * component and context type, uses the given label as the text, and records the outcome id, the
 * action and the odds as props.
 */
package com.jalvolia.xit.gaming.sportsbook.analytics

import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.xit.gaming.core.analytics.AnalyticsBuilder

object OutcomeAnalyticsBuilder {
    private const val OUTCOME_COMPONENT = "BaseBetButton"
    private const val OUTCOME_CONTEXT_TYPE = "BetButtonViewModel"
    private const val OUTCOME_ID = "OutcomeId"
    private const val ACTION = "Action"
    private const val SELECTED_ACTION = "Selected"
    private const val DESELECTED_ACTION = "Deselected"
    private const val ODDS = "Odds"

    fun buildOutcomeSelectionEvent(
        selected: Boolean,
        odds: String,
        outcomeId: String,
        label: String
    ): OmnomEvent {
        // Arguments are passed by position, in component, context type, text, props order;
        // selected true records Selected, false records Deselected.
        val action = if (selected) SELECTED_ACTION else DESELECTED_ACTION
        return AnalyticsBuilder.buildTapEvent(
            OUTCOME_COMPONENT,
            OUTCOME_CONTEXT_TYPE,
            label,
            mapOf(
                OUTCOME_ID to outcomeId,
                ACTION to action,
                ODDS to odds
            )
        )
    }
}
