/*
 * A no-op callback object, usable where preview code needs an action.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

private object PPWRolloverBonusCardPreviewAction1 : () -> Unit {
    override fun invoke() {}
}
