package com.jalvolia.mobilebase.contracts

import com.google.gson.annotations.SerializedName

/**
 * Lists the share content kinds, which Gson reads and writes as the JSON strings "url" and "text".
 */
enum class NativeShareContentType {
    @SerializedName("url") Url,
    @SerializedName("text") Text
}
