package com.jalvolia.xit.gaming.casino.init

/**
 * The config type is a raw string and is not checked here.
 */
interface CasinoConfigProvider {
    /**
     * Get config type for Casino.
     * */
    val casinoConfigType: String
}
