/*
 * Stand-in for the GeoComply SDK's Bluetooth listener (no registry serves the SDK), as the host's listeners
 * implement it.
 */
package com.geocomply.client;

public interface GeoComplyClientBluetoothListener {
    void onBluetoothDisable(String message);

    void onBluetoothPermissionNotGranted(String message);
}
