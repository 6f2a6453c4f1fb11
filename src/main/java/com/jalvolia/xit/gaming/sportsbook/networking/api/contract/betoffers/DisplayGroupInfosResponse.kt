/*
 * Top-level holder for a list of display group info blocks.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class DisplayGroupInfosResponse(
    val displayGroupInfos: List<DisplayGroupInfos>,
)
