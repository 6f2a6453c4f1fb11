/*
 * Same three lists as PrePacksData, and it fills the add part of initial responses.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

public data class PrePacksResponseAddData(val events: List<PrePackEvent>, val prePacks: List<PrePack>, val filters: List<PrePackFilter>)
