/*
 * Groups outcomes under the first outcome's participant; an empty list makes construction throw.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.archive

import com.jalvolia.xit.gaming.sportsbook.model.archive.Outcome

data class ParticipantOutcomes(val outcomes: List<Outcome>) {
    val participant: String? = outcomes.first().participant
}
