package com.jalvolia.xit.gaming.sportsbook.model

/**
 * A provider of event media, known by the name the APIs give it.
 */
enum class MediaProvider(val id: String) {
    BetRadarV3("BetRadarV3");

    companion object {
        fun fromId(id: String?): MediaProvider? = entries.firstOrNull { it.id.equals(id, ignoreCase = true) }
    }
}

/**
 * A kind of event media, known by the name the APIs give it.
 */
enum class MediaType(val id: String) {
    MatchTracker("MatchTracker");

    companion object {
        fun fromId(id: String?): MediaType? = entries.firstOrNull { it.id.equals(id, ignoreCase = true) }
    }
}

/**
 * The media ids of one provider, by media type.
 */
data class MediaData(
    val provider: MediaProvider,
    val mediaIds: Map<MediaType, String?>,
)
