/*
 * Stand-in for the Singular SDK's com.singular.sdk.SingularLinkParams (no registry serves the SDK): the resolved
 * link that SingularLinkHandler.onResolved receives; the host passes it on as it is.
 */
package com.singular.sdk;

public class SingularLinkParams {
}
