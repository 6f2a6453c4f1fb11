package com.jalvolia.xit.gaming.sportsbook.ui.archive

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.model.archive.Outcome
import com.jalvolia.xit.gaming.sportsbook.viewmodel.archive.ParticipantOutcomes

// Renders the participant outcomes row at the given index of the lazy list.
class ParticipantOutcomesItem(private val items:List<ParticipantOutcomes>, private val outcomeSelected: (Outcome) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items; every row receives the
        // same outcomeSelected callback.
        ParticipantOutcomesRowView(participantOutcomes = items[index], outcomeSelected = outcomeSelected)
    }
}
