/*
 * Stand-in for the Singular SDK's deep-link handler com.singular.sdk.SingularLinkHandler (no registry serves the
 * SDK), as the host's handler implements it.
 */
package com.singular.sdk;

public interface SingularLinkHandler {
    void onResolved(SingularLinkParams params);
}
