/*
 * Holds one metadata key and value pair, bound by Gson to the annotated keys.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

data class GameMetadataModel(
    @SerializedName(value = "MetadataKey")
    val metadataKey: String,
    @SerializedName(value = "MetadataValue")
    val metadataValue: String
)
