/*
 * Reassembles a payload that arrives in numbered chunks. addResponse stores each piece by index
 * and flags when all pieces are present. combinedBody then joins them from index 0 upward,
 * optionally Base64-decodes and gunzips the text, and parses the JSON into the requested type.
 */
package com.jalvolia.pubsub.responseData

import com.jalvolia.libraries.logging.DkLog
import com.jalvolia.pubsub.utils.convertToResultObject
import com.jalvolia.pubsub.utils.safeUnzipBase64DecodeString
import java.io.IOException
import java.lang.reflect.Type

data class ChunkedResponse<out T>(
        val id: String,
        val isCompressed: Boolean,
        val arraySize: Int
) {

    /**
     * Keyed by chunk index; the first string stored for an index is the one kept.
     */
    private var chunks = HashMap<Int, String>()

    var receivedFinalChunk = false
        private set

    fun addResponse(index: Int, chunkedData: String) {
        if (!chunks.containsKey(index)) {
            chunks[index] = chunkedData
        }
        // Counts distinct indices: with arraySize 3 and indices 0, 2, 2, 1 fed in, this turns true
        // only after 1.
        receivedFinalChunk = chunks.size == arraySize
    }

    fun <T : Any> combinedBody(type: Type): T? {
        val body = StringBuilder()

        for (idx in 0 until chunks.keys.size) {
            body.append(chunks[idx])
        }

        return if (isCompressed) {
            try {
                safeUnzipBase64DecodeString(body.toString())?.let {
                    convertToResultObject<T>(it, type)
                }
            } catch (e: IOException) {
                DkLog.e("${this.javaClass.simpleName}", "Unable to decode string and combine body for ChunkedResponse $id")
                null
            }
        } else {
            convertToResultObject<T>(body.toString(), type)
        }
    }
}
