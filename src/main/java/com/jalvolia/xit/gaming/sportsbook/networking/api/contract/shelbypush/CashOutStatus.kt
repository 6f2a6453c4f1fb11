/*
 * Four cash-out states; the EnumNaming suppression lets the entries keep PascalCase names.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

@Suppress("EnumNaming")
enum class CashOutStatus {
    Enabled,
    Closed,
    Disabled,
    Suspended
}
