/*
 * Sealed base that stores the entity type, display group and projection shared by the event-based
 * channel configurations.
 */
package com.jalvolia.longshot.channelConfig

sealed class AbstractChannelConfiguration(
    val entityType: RealTimeUpdatesEntityType,
    val displayGroupId: String?,
    override val projection: Projection?,
): ChannelConfiguration
