/*
 * Stand-in for the GeoComply SDK's IP-change listener (no registry serves the SDK), as the host's listeners
 * implement it.
 */
package com.geocomply.client;

public interface GeoComplyClientIpChangeListener {
    void onMyIpFailure(int code, String message, long value);

    void onMyIpSuccess(String ip);
}
