/*
 * Base for repositories built on a ScoutService, kept protected for subclasses.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class ScoutRepository(
    protected val service: ScoutService,
) {

    /**
     * Overrides cannot redeclare this default, so omitting the dispatcher yields
     * Dispatchers.Default through any subclass.
     */
    abstract suspend fun init(coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default)
}
