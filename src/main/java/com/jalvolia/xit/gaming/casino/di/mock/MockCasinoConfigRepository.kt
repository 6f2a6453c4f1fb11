/*
 * Stands in for CasinoConfigRepository; fetch throws NotImplementedError for either forceRefresh
 * value.
 */
package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.repository.casinoconfig.CasinoConfigRepository

class MockCasinoConfigRepository : CasinoConfigRepository() {
    override suspend fun fetch(forceRefresh: Boolean) {
        TODO("Not yet implemented")
    }
}
