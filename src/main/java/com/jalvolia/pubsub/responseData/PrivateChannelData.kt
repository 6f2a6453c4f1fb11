package com.jalvolia.pubsub.responseData

/**
 * Marker interface used to denote if a container class is for a private channel.
 */
internal interface PrivateChannelData
