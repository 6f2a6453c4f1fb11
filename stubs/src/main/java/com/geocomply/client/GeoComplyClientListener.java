/*
 * Stand-in for the GeoComply SDK's geolocation listener (no registry serves the SDK): the result of a geolocation
 * request, as the host's listeners implement it.
 */
package com.geocomply.client;

public interface GeoComplyClientListener {
    void onGeolocationAvailable(String data);

    void onGeolocationFailed(Error error, String message);
}
