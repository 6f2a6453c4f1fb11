package com.jalvolia.libraries.logging

/**
 * Log levels from the most verbose to the most severe; [DkLog] drops a message whose level is
 * below the configured one.
 */
enum class DkLogLevel(val title: String) {
    VERBOSE("VERBOSE"),
    DEBUG("DEBUG"),
    INFO("INFO"),
    NOTICE("NOTICE"),
    WARNING("WARNING"),
    ERROR("ERROR"),
    SEVERE("SEVERE"),
    ALERT("ALERT"),
    EMERGENCY("EMERGENCY"),
}
