/*
 * Helpers for pub/sub payloads: Gson parsing into a runtime Type, a text test for chunked
 * messages, Base64 and gzip decoding, and a check for the private marker on channel data types.
 */
package com.jalvolia.pubsub.utils

import com.jalvolia.libraries.logging.DkLog
import com.jalvolia.pubsub.responseData.PrivateChannelData
import com.google.gson.Gson
import org.apache.commons.codec.binary.Base64
import org.apache.commons.io.IOUtils
import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream

/**
 * Builds a new Gson for each call and returns whatever fromJson yields for the given Type.
 */
internal fun <T> convertToResultObject(data: String, type: Type): T {
    val gson = Gson()
    return gson.fromJson(data, type)
}

/**
 * Based on condition, if data contains "Chunks" and "ChunkIndex" then it is chunked data
 */
internal fun isChunkedData(data: String): Boolean = data.contains("Chunks") && data.contains("ChunkIndex")

public fun safeUnzipBase64DecodeString(zippedBase64Str: String?): String? {
    // Only an IOException from decoding or decompression is turned into a logged null result.
    return try {
        unzipBase64DecodeString(zippedBase64Str!!).toString()
    } catch (e: IOException) {
        DkLog.e("Base64", "Unable to uncompress the string.")
        null
    }
}

@Throws(IOException::class)
public fun unzipBase64DecodeString(zippedBase64Str: String): String {
    // The text becomes bytes, is Base64-decoded, then gunzipped and read back with the platform
    // default charset; the stream is closed quietly even on failure.
    val bytesInStr = zippedBase64Str.toByteArray()
    val bytesOfDecodedString = Base64.decodeBase64(bytesInStr)
    var inputStream: GZIPInputStream? = null

    try {
        inputStream = GZIPInputStream(ByteArrayInputStream(bytesOfDecodedString))
        return IOUtils.toString(inputStream, Charset.defaultCharset())
    } finally {
        IOUtils.closeQuietly(inputStream)
    }
}

internal fun Type.isPrivateChannel(): Boolean {
    return when (this) {
        is Class<*> -> {
            PrivateChannelData::class.java.isAssignableFrom(this)
        }
        is ParameterizedType -> {
            // When the first type argument is a wildcard such as ? extends Foo, the check recurses
            // on Foo.
            val containerType = actualTypeArguments[0] as WildcardType
            val channelDataType = containerType.upperBounds[0]
            channelDataType.isPrivateChannel()
        }
        else -> false
    }
}
