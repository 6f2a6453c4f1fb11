package com.jalvolia.xit.gaming.sportsbook.dagger

import com.jalvolia.networking.Environment

/**
 * File-private, so only declarations in this file can read it.
 */
private val defaultEnvironment = Environment("Default")
