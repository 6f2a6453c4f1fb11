/*
 * Stand-in for the GeoComply SDK's geolocation-cancellation listener (no registry serves the SDK), as the host's
 * listeners implement it.
 */
package com.geocomply.client;

public interface GeoComplyClientGeolocationCancellationListener {
    void onGeolocationCancellationFinished(boolean success, String message);
}
