/*
 * Selects which entities a channel subscribes to, and its name becomes part of the channel keys.
 */
package com.jalvolia.longshot.channelConfig

enum class RealTimeUpdatesEntityType {
    Markets,
    Events,
    All
}
