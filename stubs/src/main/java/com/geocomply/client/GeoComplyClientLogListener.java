/*
 * Stand-in for the GeoComply SDK's log listener (no registry serves the SDK), as the host's listeners implement
 * it. The callers name no level, so LogLevel declares none.
 */
package com.geocomply.client;

public interface GeoComplyClientLogListener {
    void onLogUpdated(LogLevel level, String message);

    /** The level of a log line. */
    enum LogLevel {
    }
}
