/*
 * Carries three required text fields plus the two easy-login properties declared by
 * SiteExperienceType, both null unless given.
 */
package com.jalvolia.accountplatform.apiclient.configuration

data class UsCT(
    val responsibleGamingText: String,
    val secondaryLegalText: String,
    val tertiaryLegalText: String,
    override val nativeEasyLogin: NativeEasyLogin? = null,
    override val nativeEasyLoginDisabled: Boolean? = null
) : SiteExperienceType
