/*
 * Collects media ids per provider and type from either API media list and exposes the BetRadarV3
 * match tracker id. Both factories drop entries whose provider or type fromId returns null, or
 * whose id is null or empty. They group the remaining entries by provider and wrap each group in
 * MediaData.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventMedia
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.EventMedia as MarketEventMedia

data class Media(
    private val mediaData: Map<MediaProvider, MediaData>,
) {

    /**
     * Read once at construction. It is null when there is no BetRadarV3 entry or that entry has no
     * MatchTracker id.
     */
    val matchTrackerId: String? = mediaData[MediaProvider.BetRadarV3]?.mediaIds?.get(MediaType.MatchTracker)

    companion object {

        fun fromMediaList(mediaList: List<EventMedia>?): Media {
            val processedMap = mutableMapOf<MediaProvider, MutableMap<MediaType, String?>>()

            mediaList?.forEach { media ->
                val provider = MediaProvider.fromId(media.mediaProviderName)
                val type = MediaType.fromId(media.mediaTypeName)

                if (provider != null && type != null && !media.mediaId.isNullOrEmpty()) {
                    // A later entry with the same provider and type overwrites the earlier id.
                    processedMap
                        .getOrPut(provider) { mutableMapOf() }
                        .put(type, media.mediaId)
                }
            }

            val mediaData = processedMap
                .mapValues { (provider, mediaIds) -> MediaData(provider, mediaIds) }

            return Media(mediaData = mediaData)
        }

        // Same as fromMediaList but reads providerName, mediaType and providerEventId. A null list
        // gives a Media with no data.
        fun fromMarketMediaList(mediaList: List<MarketEventMedia>?): Media {
            val processedMap = mutableMapOf<MediaProvider, MutableMap<MediaType, String?>>()

            mediaList?.forEach { media ->
                val provider = MediaProvider.fromId(media.providerName)
                val type = MediaType.fromId(media.mediaType)

                if (provider != null && type != null && !media.providerEventId.isNullOrEmpty()) {
                    processedMap
                        .getOrPut(provider) { mutableMapOf() }
                        .put(type, media.providerEventId)
                }
            }

            val mediaData = processedMap
                .mapValues { (provider, mediaIds) -> MediaData(provider, mediaIds) }

            return Media(mediaData = mediaData)
        }
    }
}
