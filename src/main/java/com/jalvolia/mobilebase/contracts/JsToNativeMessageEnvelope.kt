package com.jalvolia.mobilebase.contracts

import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins the JSON keys, so renaming properties keeps the wire format; payloadJson may
 * be null.
 */
data class JsToNativeMessageEnvelope(
    @SerializedName("name") val name: String,
    @SerializedName("payloadJson") val payloadJson: String?,
    // Should the Native side expect to return a reply with this invocation instance? If so, here we provide a unique ID for later correlation to the callback
    @SerializedName("replyInvocationId") val replyInvocationId: String?
)
