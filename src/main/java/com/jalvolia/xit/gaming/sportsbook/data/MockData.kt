/*
 * Loads bundled JSON fixtures from raw resources and parses them with Gson. The first method
 * returns the parsed LiveResponse as is. The second parses a featured display groups response and
 * turns each group into a sport category using the league metadata map passed in.
 */
package com.jalvolia.xit.gaming.sportsbook.data

import android.content.Context
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.model.SportCategory
import com.jalvolia.xit.gaming.sportsbook.model.archive.LiveResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedDisplayGroupsResponse
import com.google.gson.Gson

class MockData {
    fun getResponseData(context: Context): LiveResponse {
        val inputStream = context.resources.openRawResource(R.raw.liveresponse)
        val jsonString =
            inputStream.bufferedReader().use { it.readText() }
        return Gson().fromJson(jsonString, LiveResponse::class.java)
    }

    fun getResponseDataV2(context: Context, leagueMetadataMap: LeagueMetadataMap) : List<SportCategory> {
        val inputStream = context.resources.openRawResource(R.raw.liveresponse_v2)
        val jsonString = inputStream.bufferedReader().use { it.readText() }
        val data = Gson().fromJson(jsonString, FeaturedDisplayGroupsResponse::class.java)
        // A missing featuredDisplayGroups list gives an empty list instead of null, so callers
        // never receive null.
        return data.featuredDisplayGroups?.map { group -> SportCategory.fromApi(group, leagueMetadataMap) } ?: emptyList()
    }
}
