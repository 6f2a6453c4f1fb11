/*
 * Stand-in for the GeoComply SDK's com.geocomply.client.Error (no registry serves the SDK): the error that the
 * geolocation and stop-updating callbacks hand to the host's listeners, which pass it on as it is.
 */
package com.geocomply.client;

public class Error {
}
