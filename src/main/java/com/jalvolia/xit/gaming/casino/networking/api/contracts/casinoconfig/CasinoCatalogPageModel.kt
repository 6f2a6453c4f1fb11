/*
 * Gson-mapped shape of one catalog page, with PascalCase JSON keys bound to Kotlin properties.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig

import com.google.gson.annotations.SerializedName

/**
 * Nested in CasinoConfigResponse.pages, and it holds its own list of CasinoCatalogWidgetModel
 * entries.
 */
data class CasinoCatalogPageModel(
    @SerializedName("PageId")
    val pageId: Int,
    @SerializedName("TemplateType")
    val templateType: String,
    @SerializedName("TemplateValues")
    val templateValues: Map<String, String>,
    @SerializedName("Widgets")
    val widgets: List<CasinoCatalogWidgetModel>
)
