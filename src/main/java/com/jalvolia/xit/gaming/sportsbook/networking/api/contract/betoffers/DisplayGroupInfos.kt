/*
 * Wraps a list of event group infos in a single object.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class DisplayGroupInfos(
    val eventGroupInfos: List<EventGroupInfo>,
)
