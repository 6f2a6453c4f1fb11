package com.jalvolia.longshot.responseData

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Sealed class with the different forms of data valid within Longs Shot messages
 */
sealed class LongshotData {
    /** Initial data for a new subscription */
    internal data class InitialJsonObjectData(val jsonObject: JsonObject) : LongshotData() {
        /**
         * A new Gson is built on each call, so no type adapters are registered. The payload is the
         * inner object, already unwrapped from the envelope.
         */
        override fun <T : Any> convertDataToType(type: Type): T? {
            return Gson().fromJson(jsonObject, type)
        }
    }

    /** Update data for an existing subscription */
    internal data class JsonObjectData(val jsonObject: JsonObject) : LongshotData() {
        override fun <T : Any> convertDataToType(type: Type): T? {
            return Gson().fromJson(jsonObject, type)
        }
    }

    /** An absence of data for events that are not recognized */
    internal class NoData(val event: LongshotResponseEvent) : LongshotData() {
        /**
         * Variants without a payload always return null, so callers must handle a null result.
         */
        override fun <T : Any> convertDataToType(type: Type): T? {
            return null
        }

    }

    /**
     * Used when a "subscribed" message carries a primitive instead of an object, meaning there is
     * no initial snapshot.
     */
    internal object SubscribeNow : LongshotData() {
        override fun <T : Any> convertDataToType(type: Type): T? {
            return null
        }
    }

    internal object UnsubscribedNow : LongshotData() {
        override fun <T : Any> convertDataToType(type: Type): T? {
            return null
        }
    }

    /** Data received in the case of an exception */
    internal object Exception : LongshotData() {
        override fun <T : Any> convertDataToType(type: Type): T? {
            return null
        }
    }

    /**
     * Takes data from the server and converts to any desired data class for consumer use of strongly typed data
     */
    abstract fun <T : Any> convertDataToType(type: Type): T?
}
