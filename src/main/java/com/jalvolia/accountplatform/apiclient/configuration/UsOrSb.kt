/*
 * Carries the responsible-gaming text and transfer-flow flag, with SiteExperienceType's two
 * easy-login properties defaulting to null.
 */
package com.jalvolia.accountplatform.apiclient.configuration

data class UsOrSb(
    val responsibleGamingText: String,
    val transferFlowEnabled: Boolean,
    override val nativeEasyLogin: NativeEasyLogin? = null,
    override val nativeEasyLoginDisabled: Boolean? = null
) : SiteExperienceType
