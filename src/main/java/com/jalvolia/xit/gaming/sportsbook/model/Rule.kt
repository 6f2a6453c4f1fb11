/*
 * Holds a rule's winning legs and odds in several formats, with one shared zeroed default
 * instance.
 */
package com.jalvolia.xit.gaming.sportsbook.model

data class Rule(
    val winningLegs: Int,
    val oddsTotalDecimal: String,
    val oddsTotalUS: String,
    val oddsTotalFractional: String,
    val oddsPerSelection: String,
    val trueOdds: Double,
) {
    /**
     * Built from winningLegs and oddsTotalFractional, e.g. 3 and "5/1" give "3-5/1"; as a body
     * property, equals and hashCode ignore it.
     */
    var id: String = "$winningLegs-$oddsTotalFractional"

    companion object {
        private val _default: Rule =
            Rule(winningLegs = 0,
                oddsTotalDecimal = "0",
                oddsTotalUS = "0",
                oddsTotalFractional = "0",
                oddsPerSelection = "0",
                trueOdds = 0.0)

        fun getDefault(): Rule {
            return _default
        }
    }
}
