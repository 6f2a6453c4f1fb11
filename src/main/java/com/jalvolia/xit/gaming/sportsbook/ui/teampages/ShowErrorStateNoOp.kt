/*
 * A callback of type () -> Unit that does nothing when invoked.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

internal object ShowErrorStateNoOp : () -> Unit {
    override fun invoke() {
    }
}
