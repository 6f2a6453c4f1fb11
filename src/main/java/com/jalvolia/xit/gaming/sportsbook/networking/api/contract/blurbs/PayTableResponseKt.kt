/*
 * Converts a pay table response into the PayTable model by walking each leg block and then each of
 * its rules, filling every missing value with a default so that no null reaches the model.
 */
@file:JvmName("PayTableResponseKt")

package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.blurbs

import com.jalvolia.xit.gaming.sportsbook.model.LegRules
import com.jalvolia.xit.gaming.sportsbook.model.PayTable
import com.jalvolia.xit.gaming.sportsbook.model.Rule

/**
 * Null strings become empty, and null counts become 0, and a null trueOdds becomes 0.0; for
 * example, a rule with winningLegs null and oddsTotalUS "+600" maps to winningLegs 0 with
 * oddsTotalUS "+600". The order of leg blocks and rules is kept, and empty lists stay empty.
 */
fun PayTableResponse.toPayTable(): PayTable =
    PayTable(
        payoutTableId = payoutTableId.orEmpty(),
        progressiveParlay =
            progressiveParlay.map { legBlock ->
                LegRules(
                    legs = legBlock.legs ?: 0,
                    rules =
                        legBlock.rules.map { rule ->
                            Rule(
                                winningLegs = rule.winningLegs ?: 0,
                                oddsTotalDecimal = rule.oddsTotalDecimal.orEmpty(),
                                oddsTotalUS = rule.oddsTotalUS.orEmpty(),
                                oddsTotalFractional = rule.oddsTotalFractional.orEmpty(),
                                oddsPerSelection = rule.oddsPerSelection.orEmpty(),
                                trueOdds = rule.trueOdds ?: 0.0,
                            )
                        },
                )
            },
    )
