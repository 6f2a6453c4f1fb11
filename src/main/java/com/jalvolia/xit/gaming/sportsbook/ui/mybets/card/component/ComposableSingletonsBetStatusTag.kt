/*
 * Holds a composable lambda that stacks nine BetStatus tags in a Column with 10.dp padding and
 * 5.dp gaps, each built from a BetStatusModels label and one of its styles.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsBetStatusTag {
    internal val lambda1: @Composable () -> Unit =
        {
            Column(
                modifier = Modifier.padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                BetStatus(BetStatusModels("OPEN").open)
                // Settled-count labels reuse the open, lost and won styles, so one style is shown
                // with more than one text.
                BetStatus(BetStatusModels("0/3 SETTLED").open)
                BetStatus(BetStatusModels("LOST").lost)
                BetStatus(BetStatusModels("3/3 SETTLED").lost)
                BetStatus(BetStatusModels("VOIDED").voided)
                BetStatus(BetStatusModels("PUSH").push)
                BetStatus(BetStatusModels("WON").won)
                BetStatus(BetStatusModels("3/3 SETTLED").won)
                BetStatus(BetStatusModels("CASHED OUT").cashOut)
            }
        }
}
