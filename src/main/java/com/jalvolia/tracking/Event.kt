package com.jalvolia.tracking

/**
 * A tracked event, handed by the [TrackingCoordinator] to every registered [TrackingManager].
 */
interface Event
