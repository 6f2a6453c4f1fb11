package com.jalvolia.xit.gaming.casino.init

/**
 * Any value other than exactly "GNOG" is treated as DK by getOperatorType.
 */
interface BrandConfigProvider {
    /**
     * Must be a valid operator.
     * */
    val operator: String
}
