package com.jalvolia.mobilebase.contracts

import java.io.Serializable

/**
 * Marker interface for any potential message payload to be sent via one
 * of the JS bridge message events.
 *
 * When defining a specific message payload type, implement this interface
 */
interface JsMessagePayload : Serializable
