/*
 * Describes one piece of a payload that is split across several chunked messages.
 */
package com.jalvolia.pubsub.responseData

public interface ChunkedChannelData {
    val index: Int
    val uniqueId: String
    val isCompressed: Boolean
    val data: String
    val chunkCount: Int
}
