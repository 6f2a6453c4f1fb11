package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.runtime.State

/**
 * Holds the State itself, not a snapshot; every call reads its current value.
 */
private class OddsBaseDomainProvider(
    private val baseDomainDelegate: State<String>,
) : () -> String {
    override fun invoke(): String = baseDomainDelegate.value
}
