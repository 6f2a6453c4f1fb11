/*
 * Both maps are nullable, so callers must handle either one being absent.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class CashOutResponse(
    val informations: Map<String, CashOutInformation>?,
    val operations: Map<String, CashOutOperation>?,
)
