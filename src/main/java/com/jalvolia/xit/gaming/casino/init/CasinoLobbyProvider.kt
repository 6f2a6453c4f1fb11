package com.jalvolia.xit.gaming.casino.init

/**
 * Carries no error detail, so implementations cannot tell causes apart.
 */
interface CasinoLobbyProvider {

    /**
     * Called when the lobby fails to load.
     */
    fun lobbyLoadFailed()
}
