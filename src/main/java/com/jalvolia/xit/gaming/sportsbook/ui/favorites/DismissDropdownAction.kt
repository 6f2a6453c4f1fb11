/*
 * Zero-argument handler that closes a dropdown by setting the shared showDropdown state to false.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.MutableState

internal class DismissDropdownAction(
    private val showDropdown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDropdown.value = false
    }
}
