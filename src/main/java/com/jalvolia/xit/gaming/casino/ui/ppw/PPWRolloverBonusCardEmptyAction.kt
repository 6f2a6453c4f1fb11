/*
 * A no-op callback object, for slots that require an action.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

private object PPWRolloverBonusCardEmptyAction : () -> Unit {
    override fun invoke() {}
}
