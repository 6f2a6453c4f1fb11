/*
 * Builds league navigation entries either from an EventGroupInfo API object or from separately
 * supplied filter values. Both paths attach display tags from TagModels. The first derives SGP,
 * live and watch tags from the API fields. The second can only add the live tag, and it also
 * records a filter id and the isTop25 flag.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventGroupInfo
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModel
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextOrEmpty

data class LeagueNavigation(
    val id: String,
    val leagueId: String,
    val sportId: String,
    val leagueName: UiText,
    val tags: List<TagModel>,
    val sortOrder: Int,
    val isTop25: Boolean = false,
    val filterId: Int? = null,
) {
    companion object {
        fun fromApi(
            eventGroupInfo: EventGroupInfo,
            sortOrder: Int = eventGroupInfo.featuredSortOrder.orDefault(Integer.MAX_VALUE),
            nameResource: Int? = null,
        ): LeagueNavigation {
            val tags: MutableList<TagModel> = mutableListOf()
            // Tags are added in the fixed order SGP, live, watch. A null tags list or a null
            // hasLiveOffers counts as absent because of the == true comparison.
            if (eventGroupInfo.tags?.contains("SGP") == true) tags.add(TagModels.sgp)
            if (eventGroupInfo.hasLiveOffers == true) tags.add(TagModels.live)
            if (eventGroupInfo.tags?.contains("LiveStreaming") == true) tags.add(TagModels.watch)

            return LeagueNavigation(
                id = eventGroupInfo.eventGroupId.orEmpty(),
                leagueId = eventGroupInfo.eventGroupId.orEmpty(),
                sportId = eventGroupInfo.displayGroupId.orEmpty(),
                leagueName = nameResource?.toUiText() ?: eventGroupInfo.eventGroupName.toUiTextOrEmpty(),
                tags = tags,
                sortOrder = sortOrder
            )
        }

        fun fromApi(
            name: String,
            filterId: Int,
            isLive: Boolean,
            sortOrder: Int,
            leagueId: String,
            sportId: String,
            isTop25: Boolean,
        ): LeagueNavigation {
            val tags = mutableListOf<TagModel>()
            if (isLive) tags.add(TagModels.live)
            return LeagueNavigation(
                id = filterId.toString(),
                leagueId = leagueId,
                sportId = sportId,
                leagueName = name.toUiTextOrEmpty(),
                tags = tags,
                sortOrder = sortOrder,
                isTop25 = isTop25,
                filterId = filterId
            )
        }
    }
}
