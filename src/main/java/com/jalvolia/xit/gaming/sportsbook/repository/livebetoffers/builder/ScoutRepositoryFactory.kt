/*
 * Contract for anything that hands out a ScoutRepository on demand.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder

import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.ScoutRepository

interface ScoutRepositoryFactory {
    fun buildRepository(): ScoutRepository
}
