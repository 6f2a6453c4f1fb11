/*
 * Regroups the first row of offers by outcome position, so each ParticipantOutcomes holds one
 * outcome per offer, and keeps those offers' labels in matching order.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.archive

import com.jalvolia.xit.gaming.sportsbook.model.archive.Offer
import com.jalvolia.xit.gaming.sportsbook.model.archive.Outcome

class OneParticipantThreeOutcomesViewModel(offers: List<List<Offer>>) {

    var participantOutcomes: MutableList<ParticipantOutcomes> = mutableListOf()
    var offerLabels: List<String>

    init {
        // Needs a non-empty first row; for example, 2 offers with 3 outcomes each give 3 groups of
        // 2.
        for (i in 0..offers[0][0].outcomes.size - 1) {
            val outcomes: MutableList<Outcome> = mutableListOf()
            for (j in offers[0].indices) {
                outcomes.add(offers[0][j].outcomes[i])
            }

            participantOutcomes.add(ParticipantOutcomes(outcomes))
        }

        offerLabels = offers.first().map { it.label }
    }
}
