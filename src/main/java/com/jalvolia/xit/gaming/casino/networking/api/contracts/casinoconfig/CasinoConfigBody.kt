/*
 * Gson-mapped object pairing a casino type string with a CasinoConfigSpec under PascalCase JSON
 * keys.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig

import com.google.gson.annotations.SerializedName

data class CasinoConfigBody(
    @SerializedName("CasinoType")
    val casinoType: String,
    @SerializedName("CasinoConfigSpec")
    val casinoConfigSpec: CasinoConfigSpec
)
