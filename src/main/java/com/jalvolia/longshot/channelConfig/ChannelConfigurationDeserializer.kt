/*
 * Rebuilds a concrete ChannelConfiguration from JSON by reading its configurationType field, which
 * each implementation sets to its own canonical class name. It then parses the whole object again
 * into the matching class. An unknown or missing type gives null.
 */
package com.jalvolia.longshot.channelConfig

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class ChannelConfigurationDeserializer: JsonDeserializer<ChannelConfiguration> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChannelConfiguration? {
        var result: ChannelConfiguration? = null
        val jsonObject: JsonObject? = json?.asJsonObject
        // A fresh Gson has no adapters registered, so the nested parse does not re-enter this
        // deserializer. Gson builds classes that lack a no-arg constructor without running init,
        // so EventGroupUpdateChannelConfiguration's checks are not applied here.
        val gson = Gson()
        // A non-object element throws from asJsonObject, while a null json gives a null configType
        // and therefore a null result.
        val configType = jsonObject?.get(CONFIGURATION_TYPE)?.asString
        if (configType == EventGroupUpdateChannelConfiguration::class.java.canonicalName) {
            result = gson.fromJson(json.toString(), EventGroupUpdateChannelConfiguration::class.java)
        } else if (configType == EventUpdateChannelConfiguration::class.java.canonicalName) {
            result = gson.fromJson(json.toString(), EventUpdateChannelConfiguration::class.java)
        } else if (configType == PrePacksUpdateChannelConfiguration::class.java.canonicalName) {
            result = gson.fromJson(json.toString(), PrePacksUpdateChannelConfiguration::class.java)
        } else if (configType == GenericChannelConfiguration::class.java.canonicalName) {
            result = gson.fromJson(json.toString(), GenericChannelConfiguration::class.java)
        }
        return result
    }

    companion object {
        private const val CONFIGURATION_TYPE = "configurationType"
    }
}
