/*
 * Declares one read-only property through which implementers expose their third-party content
 * settings.
 */
package com.jalvolia.xit.gaming.core.init.thirdparty

interface ThirdPartyContentProvider {
    val thirdPartyContent: ThirdPartyContent
}
