/*
 * A no-argument callback whose invoke does nothing when called.
 */
package com.jalvolia.xit.gaming.casino.ui.common

internal object GameCellPreviewLambda1 : () -> Unit {
    override fun invoke() {
    }
}
