/*
 * Gson-mapped casino configuration: a published casino id, the catalog's numeric id and name, and
 * its pages.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig

import com.google.gson.annotations.SerializedName

/**
 * The fields are declared non-null, yet Gson can still leave them null when a JSON key is absent.
 */
data class CasinoConfigResponse(
    @SerializedName("PublishedCasinoId")
    val publishedCasinoId: String,
    @SerializedName("CatalogId")
    val catalogId: Int,
    @SerializedName("CatalogName")
    val catalogName: String,
    @SerializedName("Pages")
    val pages: List<CasinoCatalogPageModel>
)
