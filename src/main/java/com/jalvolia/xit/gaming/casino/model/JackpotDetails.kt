/*
 * Describes one jackpot as Gson parses it from capitalized JSON keys: contribution settings,
 * display text, opt-in flags and a list of pot details.
 */
package com.jalvolia.xit.gaming.casino.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the credits reply, no property here is nullable; contributionValue and
 * playerContributionPct are doubles, and jackpotPotDetails nests PlayerJackpotPotDetailsModel
 * entries.
 */
data class JackpotDetails(
    @SerializedName("ContributionType")
    val contributionType: String,
    @SerializedName("ContributionValue")
    val contributionValue: Double,
    @SerializedName("CurrencyCode")
    val currencyCode: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Details")
    val details: String,
    @SerializedName("GameGuid")
    val gameGuid: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("IsAutoOptIn")
    val isAutoOptIn: Boolean,
    @SerializedName("IsUserOptedIn")
    val isUserOptedIn: Boolean,
    @SerializedName("JackpotFbPath")
    val jackpotFbPath: String,
    @SerializedName("JackpotType")
    val jackpotType: String,
    @SerializedName("MinAppVer")
    val minAppVer: String,
    @SerializedName("PlayerContributionPct")
    val playerContributionPct: Double,
    @SerializedName("Title")
    val title: String,
    @SerializedName("JackpotPotDetails")
    val jackpotPotDetails: List<PlayerJackpotPotDetailsModel>
)
