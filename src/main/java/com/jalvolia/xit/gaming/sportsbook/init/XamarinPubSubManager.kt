/*
 * Adapts the PubSubManager contract to a XamarinWebSocketProvider. On subscribe, the event name is
 * parsed as a JSON channel configuration, copied into an XitChannelConfiguration and passed to the
 * provider. Each string the provider delivers is parsed into a LongshotResponse before it reaches
 * the caller's action. Supported channel names start from the Longshot endpoints and can change at
 * runtime.
 */
package com.jalvolia.xit.gaming.sportsbook.init

import com.jalvolia.longshot.LongshotConstants
import com.jalvolia.longshot.channelConfig.ChannelConfiguration
import com.jalvolia.longshot.channelConfig.ChannelConfigurationDeserializer
import com.jalvolia.longshot.responseData.LongshotDeserializer
import com.jalvolia.longshot.responseData.LongshotResponse
import com.jalvolia.pubsub.PubSubManager
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

class XamarinPubSubManager(
    private val provider: XamarinWebSocketProvider
) : PubSubManager {
    /**
     * A mutable copy, so adding or removing names never alters the Longshot endpoint constants.
     */
    private val supportedChannels = LongshotConstants.LONGSHOT_ENDPOINTS.toSet().toMutableSet()

    private val subscriptionGson = GsonBuilder()
        .registerTypeAdapter(
            LongshotResponse::class.java,
            LongshotDeserializer()
        )
        .registerTypeAdapter(
            ChannelConfiguration::class.java,
            ChannelConfigurationDeserializer()
        )
        .setLenient()
        .create()

    override fun <T> subscribe(
        channelName: String,
        eventName: String,
        action: (data: T) -> Unit,
        type: Type
    ): () -> Unit {
        val config = subscriptionGson.fromJson(eventName, ChannelConfiguration::class.java)
        // When parsing yields null, the provider is never called and the caller gets a function
        // that does nothing.
        return config?.let {
            provider.subscribe(
                channelName,
                XitChannelConfiguration(
                    config.queryString,
                    config.includeMarkets,
                    config.channelKey,
                    config.initialData,
                    config.leagueId
                )
            ) { data ->
                val longshotResponse = subscriptionGson.fromJson(data, LongshotResponse::class.java)
                // Every payload is decoded as LongshotResponse and handed over as T, and the type
                // parameter plays no part in decoding.
                action(longshotResponse as T)
            }
        } ?: run { {} }
    }

    // The live set, so later add/remove calls show through to earlier callers.
    override val supportedChannelNames: Set<String>
        get() = supportedChannels

    override fun addChannelName(channelName: String) {
        supportedChannels.add(channelName)
    }

    override fun removeChannelName(channelName: String) {
        supportedChannels.remove(channelName)
    }
}
