package com.jalvolia.xit.gaming.casino.dagger

import com.jalvolia.networking.Environment

/**
 * Environment named "Default", visible only inside this file.
 */
private val defaultEnvironment = Environment("Default")
