/*
 * Gson-mapped dynamic category: an id, the GUIDs of its games, and a mutable title that defaults
 * to empty.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

data class DynamicCategoryGameModel (
    @SerializedName("DynamicCategoryId") val dynamicCategoryId : Int,
    @SerializedName("GameGuids") val gameGuids : List<String>,
    @SerializedName("title") var title: String = ""
)
