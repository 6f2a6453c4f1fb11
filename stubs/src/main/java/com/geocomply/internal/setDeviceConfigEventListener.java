/*
 * Stand-in for the GeoComply SDK's internal interface com.geocomply.internal.setDeviceConfigEventListener (no
 * registry serves the SDK), with the methods and the nested type that the host's implementor names.
 */
package com.geocomply.internal;

import java.util.UUID;

public interface setDeviceConfigEventListener {
    boolean getCode(UUID id, valueOf value);

    boolean valueOf();

    UUID values(showAppUsageSettings settings, long value);

    /** The type that getCode takes beside the id. */
    interface valueOf {
    }
}
