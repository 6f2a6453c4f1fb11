/*
 * Stand-in for the GeoComply SDK's device-configuration listener (no registry serves the SDK), as the host's
 * listeners implement it: the listener answers whether it handled disabled location services.
 */
package com.geocomply.client;

import java.util.Set;

public interface GeoComplyClientDeviceConfigListener {
    boolean onLocationServicesDisabled(Set services);
}
