@file:JvmName("BrandConfigProviderKt")

package com.jalvolia.xit.gaming.casino.init

/**
 * Helper function to map an Operator string to the appropriate operator Enum.
 * */
fun BrandConfigProvider.getOperatorType(): OperatorType {
    // Case-sensitive exact match on the enum name; any other string, including empty, maps to DK.
    return when (operator) {
        OperatorType.GNOG.name -> OperatorType.GNOG
        else -> OperatorType.DK
    }
}
