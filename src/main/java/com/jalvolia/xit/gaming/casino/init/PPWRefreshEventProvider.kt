/*
 * Exposes a Unit flow, so each emission signals an event without carrying data.
 */
package com.jalvolia.xit.gaming.casino.init

import kotlinx.coroutines.flow.Flow

interface PPWRefreshEventProvider {
    val PPWRefreshEventFlow: Flow<Unit>
}
