/*
 * Shows each selected outcome as one line of text in a column, giving its participant and American
 * odds.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.archive

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.model.archive.Outcome

@Composable
fun BetSlipSimple(selectedOutcomes: List<Outcome>) {
    Column {
        // An empty list leaves the column empty.
        selectedOutcomes.forEach {
            Text("Participant=${it.participant} - Odds=${it.oddsAmerican}")
        }
    }
}
