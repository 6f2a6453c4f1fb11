/*
 * Turns a flat list of outcomes into paired carousel items and picks which item to select first.
 * Each outcome is re-wrapped with the PlusMinusLine label type, grouped by label, sorted by line
 * and concatenated in group order. The result is then paired from both ends. Both properties are
 * computed once, at construction, from outcomes.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.movetheline

import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.absoluteValue

data class MoveTheLineViewModel(
    val outcomes: List<OutcomeViewModel>
) {
    /**
     * Example: Over 1.5, Over 2.5, Under 1.5 and Under 2.5, with Over seen first, become Over 1.5,
     * Over 2.5, Under 2.5, Under 1.5. These pair as (Over 1.5, Under 1.5) and (Over 2.5, Under
     * 2.5). With an odd count, the middle outcome is left unpaired.
     */
    val carouselItems = outcomes
        .map {
            OutcomeViewModel(
                it.outcome,
                it.leftSideLabelNavFun,
                OutcomeViewModel.LabelType.PlusMinusLine
            )
        }
        .groupBy { it.outcome?.label }
        .mapValues {
            // Sorting "Under" descending mirrors the ascending group, so positions counted from
            // opposite ends share a line.
            if (it.key == "Under") {
                it.value.sortedByDescending { outcomeViewModel ->
                    outcomeViewModel.outcome?.line
                }
            } else {
                it.value.sortedBy { outcomeViewModel ->
                    outcomeViewModel.outcome?.line
                }
            }
        }
        .values
        .flatten()
        .let { reorderedOutcomes ->
            // Pair outcomes from both ends of the list into one carousel item each
            reorderedOutcomes.take(reorderedOutcomes.size / 2).mapIndexed { i, firstOutcome ->
                val lastOutcome = reorderedOutcomes[reorderedOutcomes.lastIndex - i]

                // The label is the first outcome's absolute line without trailing zeros, so -2.50
                // shows as "2.5". An item counts as locked or suspended only when both outcomes
                // are.
                MTLCarouselItemViewModel(
                    label = BigDecimal.valueOf(firstOutcome.outcome?.line.orZero().absoluteValue)
                        .stripTrailingZeros().toPlainString(),
                    isLocked = firstOutcome.isLocked && lastOutcome.isLocked,
                    isSuspended = firstOutcome.isSuspended && lastOutcome.isSuspended,
                    outcomes = listOf(firstOutcome, lastOutcome)
                )
            }
        }

    // Item whose average true odds are closest to 2.0
    val initialSelectedIndex: Int = carouselItems
        .mapIndexed { index, carouselItem ->
            abs(carouselItem.outcomes.map { it.outcome?.trueOdds.orZero() }.average() - 2).let {
                // For example, true odds of 1.8 and 2.4 average 2.1, which is a distance of 0.1.
                // On ties the earliest index wins, and an empty carousel yields 0.
                index to it
            }
        }
        .minByOrNull { it.second }
        ?.first ?: 0
}
