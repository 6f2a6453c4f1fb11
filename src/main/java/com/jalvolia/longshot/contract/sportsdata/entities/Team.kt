/*
 * Name pair for one side of an event.
 */
package com.jalvolia.longshot.contract.sportsdata.entities

/**
 * Data class, so two teams with equal name and shortName are equal; either field may be null.
 */
data class Team(
    val name: String?,
    val shortName: String?
)
