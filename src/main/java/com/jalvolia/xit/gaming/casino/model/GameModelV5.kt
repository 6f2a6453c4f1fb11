/*
 * Holds one game record decoded from JSON by Gson, with each property bound to a PascalCase key
 * through @SerializedName, and nested model types for jackpot, free-credit, image, metadata and
 * attribute data.
 */
package com.jalvolia.xit.gaming.casino.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
data class GameModelV5(
    @SerializedName("ContentProvider")
    val contentProvider: String,

    @SerializedName("CreateDate")
    val createDate: Date,

    @SerializedName("CurrencyCode")
    val currencyCode: String,

    @SerializedName("GameJackpotInfo")
    val gameJackpotInfo: GameJackpotInfo,

    @SerializedName("GameName")
    val gameName: String,

    @SerializedName("GameType")
    val gameType: String,

    @SerializedName("IsActive")
    val isActive: Boolean,

    @SerializedName("Jurisdiction")
    val jurisdiction: String,

    @SerializedName("LastUpdated")
    val lastUpdated: Date,

    @SerializedName("Path")
    val path: String,

    @SerializedName("PlayerJackpotId")
    val playerJackpotId: String,

    @SerializedName("Provider")
    val provider: String,

    @SerializedName("ProviderGameId")
    val providerGameId: String,

    @SerializedName("ProviderJackpot")
    val providerJackpot: ProviderJackpotModel,

    @SerializedName("RestrictedFreeCredits")
    val restrictedFreeCredits: RestrictedFreeCredits,

    @SerializedName("Technology")
    val technology: String,

    @SerializedName("Images")
    val images: Images,

    @SerializedName("Metadata")
    val metadata: List<GameMetadataModel>,

    @SerializedName("Attributes")
    val attributes: List<GameAttributeModel>,

    @SerializedName("GameGuid")
    val gameGuid: String,
)
