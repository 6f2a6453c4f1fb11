package com.jalvolia.xit.gaming.sportsbook.dagger

import com.jalvolia.networking.Environment

/**
 * The one environment every sportsbook domain maps; read by SdkModule.
 */
internal val defaultEnvironment = Environment("Default")
