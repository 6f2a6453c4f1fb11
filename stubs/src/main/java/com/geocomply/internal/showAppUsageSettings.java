/*
 * Stand-in for the GeoComply SDK's internal type com.geocomply.internal.showAppUsageSettings (no registry serves
 * the SDK), which setDeviceConfigEventListener.values takes.
 */
package com.geocomply.internal;

public class showAppUsageSettings {
}
