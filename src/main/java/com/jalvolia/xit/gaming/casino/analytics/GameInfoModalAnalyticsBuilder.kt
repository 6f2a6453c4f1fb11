/*
 * Each public builder passes its props to the private build, which wraps them in a TRACK
 * OmnomEvent named CasinoGameInfoModal and adds GameInfoModalEventName with the modal's own
 * action: Closed, JackpotOptIn or JackpotOptOut. That key is added last, so it overrides a key of
 * the same name in the props, including one from the host's map.
 */
package com.jalvolia.xit.gaming.casino.analytics

import com.jalvolia.tracking.Event
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps

/**
 * Builds the analytics events of the game info modal: closed, jackpot opt in and jackpot opt out.
 */
object GameInfoModalAnalyticsBuilder {

    private const val EVENT_NAME = "CasinoGameInfoModal"
    private const val MODAL_EVENT_NAME = "GameInfoModalEventName"
    private const val GAME_ID = "GameId"
    private const val GAME_NAME = "GameName"
    private const val HAS_JACKPOT = "HasJackpot"
    private const val LAUNCH_CONTEXT = "LaunchContext"

    /**
     * hasJackpot stays a Boolean value in the props rather than being turned into a string.
     */
    fun buildInfoModalClosed(gameId: String, gameName: String, hasJackpot: Boolean): Event =
        build(
            "Closed",
            mapOf(GAME_ID to gameId, GAME_NAME to gameName, HAS_JACKPOT to hasJackpot),
        )

    /**
     * The host's analytics properties come first, so the modal's own keys win on a clash.
     */
    fun buildInfoModalOptIn(
        gameId: String,
        launchContext: String?,
        xamarinProvidedAnalyticsProperties: Map<String, Any>,
    ): Event =
        build(
            "JackpotOptIn",
            xamarinProvidedAnalyticsProperties +
                mapOf(GAME_ID to gameId, LAUNCH_CONTEXT to (launchContext ?: "")),
        )

    /**
     * A null launchContext is sent as an empty string, so the LaunchContext key is always present.
     */
    fun buildInfoModalOptOut(gameId: String, launchContext: String?): Event =
        build("JackpotOptOut", mapOf(GAME_ID to gameId, LAUNCH_CONTEXT to (launchContext ?: "")))

    /**
     * Map plus pair returns a new map; for example, {GameId=g1, LaunchContext=} becomes
     * {GameId=g1, LaunchContext=, GameInfoModalEventName=JackpotOptOut}.
     */
    private fun build(modalEventName: String, props: Map<String, Any>): Event =
        OmnomEvent(
            requiredFields = OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = EVENT_NAME),
            eventProps = props + (MODAL_EVENT_NAME to modalEventName),
        )
}
