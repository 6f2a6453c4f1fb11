/*
 * Describes one display group by name, name identifier and id, with its event group descriptors.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class DisplayGroup(
    val name: String,
    val nameIdentifier: String,
    val displayGroupId: String,
    val eventGroupDescriptors: List<EventGroupDescriptors>,
)
