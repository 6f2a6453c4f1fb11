/*
 * Stand-in for the GeoComply SDK's internal interface com.geocomply.internal.GeoComplyClientBluetoothListener (no
 * registry serves the SDK), with the one method that the host's implementor implements.
 */
package com.geocomply.internal;

import java.net.HttpURLConnection;

public interface GeoComplyClientBluetoothListener {
    void values(HttpURLConnection connection);
}
