/*
 * Gson-mapped pair of string lists naming template types and widgets, nested inside
 * CasinoConfigBody.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig

import com.google.gson.annotations.SerializedName

data class CasinoConfigSpec(
    @SerializedName("TemplateTypes")
    val templateTypes: List<String>,
    @SerializedName("Widgets")
    val widgets: List<String>
)
