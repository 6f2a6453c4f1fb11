/*
 * Stand-in for the GeoComply SDK's stop-updating listener (no registry serves the SDK), as the host's listeners
 * implement it.
 */
package com.geocomply.client;

public interface GeoComplyClientStopUpdatingListener {
    void onStopUpdating(Error error, String message);
}
