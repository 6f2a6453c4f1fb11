package com.jalvolia.xit.gaming.casino.analytics

import com.jalvolia.tracking.Event
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps
import com.jalvolia.xit.gaming.casino.model.GamesModel

/**
 * Builds the analytics of a game launched from a games carousel. The same properties go to the
 * tracking event and to the host, which launches the game.
 */
object GamesCarouselAnalyticsBuilder {

    private const val EVENT_NAME = "CasinoGamesCarousel"
    private const val CAROUSEL_EVENT_NAME = "CarouselEventName"
    private const val GAME_LAUNCH = "GameLaunch"
    private const val CAROUSEL_TITLE = "CarouselTitle"
    private const val CAROUSEL_SECTION = "CarouselSection"
    private const val CAROUSEL_RANK = "CasinoWidgetRank"
    private const val IS_RECENTLY_PLAYED = "IsRecentlyPlayed"
    private const val SLOT_INDEX = "SlotIndex"

    /**
     * The carousel's title, section, rank and kind, and the 1-based slot of the tapped game.
     */
    fun buildEventProperties(model: GamesModel, slotIndex: String): Map<String, String> =
        mapOf(
            CAROUSEL_TITLE to (model.title ?: ""),
            CAROUSEL_SECTION to (model.section ?: ""),
            CAROUSEL_RANK to (model.casinoWidgetRank ?: ""),
            IS_RECENTLY_PLAYED to (model.isRecentlyPlayed == true).toString(),
            SLOT_INDEX to slotIndex,
        )

    fun buildGameCarouselLaunch(properties: Map<String, String>): Event =
        OmnomEvent(
            requiredFields = OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = EVENT_NAME),
            eventProps = properties + (CAROUSEL_EVENT_NAME to GAME_LAUNCH),
        )
}
