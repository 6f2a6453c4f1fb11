/*
 * Operators that getOperatorType can return; any name other than exactly "GNOG" maps to DK.
 */
package com.jalvolia.xit.gaming.casino.init

enum class OperatorType {
    DK, GNOG
}
