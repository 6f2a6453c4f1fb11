/*
 * Implements the four GameLaunchProvider launch paths (credits, demo, cash and cash opt-in), which
 * take the same guid, launch context and optional analytics map, and each throws
 * NotImplementedError.
 */
package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.GameLaunchProvider

/**
 * Mock for GameLaunchProvider.
 *
 * None of the launch operations are implemented; each one throws.
 */
internal class MockGameLaunchProvider : GameLaunchProvider {
    /**
     * A null analyticProperties map and a populated one end in the same throw.
     */
    override fun launchCasinoCreditsGame(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) {
        TODO("Not yet implemented")
    }

    override fun launchDemoGame(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) {
        TODO("Not yet implemented")
    }

    override fun launchCashGame(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) {
        TODO("Not yet implemented")
    }

    override fun launchCashGameOptIn(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) {
        TODO("Not yet implemented")
    }
}
