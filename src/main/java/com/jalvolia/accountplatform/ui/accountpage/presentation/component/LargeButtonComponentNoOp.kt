/*
 * A single shared zero-argument callback that does nothing when invoked.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

internal object LargeButtonComponentNoOp : () -> Unit {
    override fun invoke() {}
}
