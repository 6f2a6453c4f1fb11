/*
 * Click handler that just forwards to hidePicker, so it can be remembered.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

internal class HidePickerAction(
    private val hidePicker: () -> Unit
) : () -> Unit {
    override fun invoke() {
        hidePicker()
    }
}
