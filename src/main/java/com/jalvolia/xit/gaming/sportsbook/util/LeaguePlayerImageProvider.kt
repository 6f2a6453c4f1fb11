/*
 * Builds player image URLs from a league metadata map held in memory. updateDataMap fills the map
 * from the repository, or setDataMap sets it directly, and getPlayerImage reads whichever map was
 * set last.
 */
package com.jalvolia.xit.gaming.sportsbook.util

import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider.FeatureFlag
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.init.staticBaseUrl
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap.Companion.getLeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository

/**
 * Player images from the static domain, for the leagues whose metadata enables them, while the
 * player images feature flag is on. Without an image the URL is empty.
 */
class LeaguePlayerImageProvider(
    private val leagueMetadataRepository: LeagueMetadataRepository,
    private val domainProvider: SBDomainProvider,
    private val featureFlagProvider: FeatureFlagProvider,
) : PlayerImageProvider {
    @Volatile
    private var leagueMetadataMap: LeagueMetadataMap? = null

    override fun getPlayerImage(leagueId: String, playerId: String, size: PlayerImageSize): String {
        // The map stays null until one is set, so every URL is empty before the first load.
        val leagueMetadata = leagueMetadataMap?.getLeagueMetadata(leagueId)
        if (playerId.isEmpty() || leagueMetadata?.enablePlayerImages != true ||
            !featureFlagProvider.isEnabled(FeatureFlag.SB_PlayerImages_Enabled)
        ) {
            return ""
        }
        // For example, size Small with player id 42 yields
        // <staticBaseUrl>/players/<middleTerm>/42/small.png.
        return "${domainProvider.staticBaseUrl}/players/${leagueMetadata.middleTerm}/$playerId/${size.name.lowercase()}.png"
    }

    override suspend fun updateDataMap() {
        // If the repository returns a null map, the previous map is kept.
        leagueMetadataRepository.getLeagueMetadataMap()?.let { setDataMap(it) }
    }

    override fun setDataMap(map: LeagueMetadataMap) {
        leagueMetadataMap = map
    }
}
