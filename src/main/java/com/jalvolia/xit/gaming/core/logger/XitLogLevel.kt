/*
 * Lists nine log levels, lowest first, and maps each one-to-one onto the DkLogLevel constant of
 * the same name.
 */
package com.jalvolia.xit.gaming.core.logger

import com.jalvolia.libraries.logging.DkLogLevel

enum class XitLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    NOTICE,
    WARNING,
    ERROR,
    SEVERE,
    ALERT,
    EMERGENCY;

    val dkLogLevel: DkLogLevel
        get() = when (this) {
            VERBOSE -> DkLogLevel.VERBOSE
            DEBUG -> DkLogLevel.DEBUG
            INFO -> DkLogLevel.INFO
            NOTICE -> DkLogLevel.NOTICE
            WARNING -> DkLogLevel.WARNING
            ERROR -> DkLogLevel.ERROR
            SEVERE -> DkLogLevel.SEVERE
            ALERT -> DkLogLevel.ALERT
            EMERGENCY -> DkLogLevel.EMERGENCY
        }
}
