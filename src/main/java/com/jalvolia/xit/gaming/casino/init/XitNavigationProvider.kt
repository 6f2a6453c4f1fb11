/*
 * Contract exposing one call, with no arguments or result, that pops a popup page.
 */
package com.jalvolia.xit.gaming.casino.init

interface XitNavigationProvider {
    fun popPopupPageAsync()
}
