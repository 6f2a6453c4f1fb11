/*
 * Turns one raw JSON message into a LongshotResponse: the "event" string selects a LongshotData
 * variant, and then the optional metadata, error, id and event fields are read separately.
 * Subscribed and update events that carry an object take the object nested at data.data as their
 * payload. Other known events map to payload-free singletons, and unrecognized ones map to NoData.
 * Missing optional keys become null, but a missing "event" key or a payload of the wrong shape
 * makes deserialization throw.
 */
package com.jalvolia.longshot.responseData

import com.jalvolia.pubsub.utils.convertToResultObject
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class LongshotDeserializer : JsonDeserializer<LongshotResponse> {
    companion object {
        private const val event_param = "event"
        private const val data_param = "data"
        private const val error_param = "error"
        private const val metadata_param = "metadata"
        private const val id_param = "id"
        private const val code_param = "code"
        private const val message_param = "message"
    }

    // This deserializer allows decoupling of a general response with the type of data being returned for that specific message type
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LongshotResponse {
        val responseObject = json.asJsonObject
        val event = responseObject[event_param].asString
        // Events not listed here, including "subscription-terminated", fall through to NoData
        // tagged UNKNOWN.
        val data = when {
            (event == LongshotResponseEvent.SUBSCRIBED.serverValue) -> {
                // A primitive "data" value means the subscription was confirmed without an initial
                // payload.
                if (responseObject.get(data_param).isJsonPrimitive) {
                    LongshotData.SubscribeNow
                } else {
                    // For {"event":"subscribed","data":{"data":{"x":1}}}, this yields the object
                    // {"x":1}.
                    val initialData = responseObject[data_param].asJsonObject[data_param].asJsonObject
                    LongshotData.InitialJsonObjectData(jsonObject = initialData)
                }
            }
            (event == LongshotResponseEvent.UPDATE.serverValue) -> {
                val updateData = responseObject[data_param].asJsonObject[data_param].asJsonObject
                LongshotData.JsonObjectData(jsonObject = updateData)
            }
            (event == LongshotResponseEvent.EXCEPTION.serverValue) -> LongshotData.Exception
            (event == LongshotResponseEvent.UNSUBSCRIBED.serverValue) -> LongshotData.UnsubscribedNow
            else -> LongshotData.NoData(event = LongshotResponseEvent.UNKNOWN)
        }
        val metadata = if (responseObject.has(metadata_param)) {
            // The anonymous TypeToken subclass keeps the Map<String, String> type arguments
            // available at runtime.
            val metadataType = object : TypeToken<Map<String, String>>() {}.type
            convertToResultObject<Map<String, String>>(responseObject[metadata_param].toString(), metadataType)
        } else null

        val errorData = if (responseObject.has(error_param)) {
            val errorObject = responseObject[error_param].asJsonObject
            val errorCode = errorObject[code_param].asInt
            val errorMessage = errorObject[message_param].asString
            // The error's own data field is never read from the message and is always null here.
            ErrorData(code = errorCode, message = errorMessage, data = null)
        } else null

        val subscriptionId = if (responseObject.has(id_param)) responseObject[id_param].asString else null
        val eventName = if (responseObject.has(event_param)) responseObject[event_param].asString else null

        return LongshotResponse(id = subscriptionId, data = data, error = errorData, event = eventName, metadata = metadata)
    }
}
