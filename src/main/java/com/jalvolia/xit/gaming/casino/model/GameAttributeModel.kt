/*
 * Holds one display name and value pair, bound by Gson to the annotated JSON keys.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

data class GameAttributeModel(
    @SerializedName(value = "AttributeDisplayName")
    val attributeDisplayName: String,
    @SerializedName(value = "AttributeValue")
    val attributeValue: String
)
