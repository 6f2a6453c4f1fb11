/*
 * Maps string keys to operation responses; unlike CashOutResponse's maps, this map type is
 * non-nullable.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class CashOutOperationsResponse(
    val operations: Map<String, CashOutOperationResponse>,
)
