package com.jalvolia.onedk

/**
 * Private top-level, so only code in this file can read it.
 */
private const val STOP_TIMEOUT_SECONDS = 5000L
