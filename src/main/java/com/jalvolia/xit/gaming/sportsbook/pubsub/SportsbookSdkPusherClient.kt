package com.jalvolia.xit.gaming.sportsbook.pubsub

/**
 * Public top-level constant, so it serves as the log tag for every file in this package.
 */
const val TAG = "SbSdkPusherClient"
private const val STOP_TIMEOUT_SECONDS = 5000L
