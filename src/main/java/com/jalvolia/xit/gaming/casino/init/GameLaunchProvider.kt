package com.jalvolia.xit.gaming.casino.init

/**
 * Every launch takes a game guid and a launch context string. A null analyticProperties, the
 * default, means only the default analytic properties are sent. The cash, casino-credits, demo and
 * opt-in launches are separate entry points.
 */
interface GameLaunchProvider {
    /**
     * Launches a game in GamePlay Module.
     * @param guid The game identifier.
     * @param launchContext The context from when the game was launched.
     * @param analyticProperties A map of extra analytic properties, besides the default ones, to be added to the events.
     */
    fun launchCashGame(guid: String, launchContext: String, analyticProperties: Map<String, Any>? = null)

    /**
     * Launches a game in GamePlay Module.
     * @param guid The game identifier.
     * @param launchContext The context from when the game was launched.
     * @param analyticProperties A map of extra analytic properties, besides the default ones, to be added to the events
     */
    fun launchCasinoCreditsGame(
        guid: String,
        launchContext: String,
        analyticProperties: Map<String, Any>? = null
    )

    /**
     * Launches a game in GamePlay Module.
     * @param guid The game identifier.
     * @param launchContext The context from when the game was launched.
     */
    fun launchDemoGame(guid: String, launchContext: String, analyticProperties: Map<String, Any>? = null)


    /**
     * Launches a game in GamePlay Module using the **Opt-In** done flow.
     * If user has promotional dollars the promo gameplay will be the default.
     * Must support dollars, bonus, and free credits cta types
     * OR: If the user has purchased the game and no PPW dollars will show the Game Upsell.
     * @param guid The game identifier.
     * @param launchContext The context from when the game was launched.
     * @param analyticProperties A map of extra analytic properties, besides the default ones, to be added to the events
     */
    fun launchCashGameOptIn(guid: String, launchContext: String, analyticProperties: Map<String, Any>? = null)
}
