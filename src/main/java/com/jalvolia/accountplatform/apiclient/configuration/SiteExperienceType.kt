package com.jalvolia.accountplatform.apiclient.configuration

/**
 * The configuration of one site experience ([UsCT], [UsOrSb]): each adds its own texts and switches to the
 * native easy-login settings they share.
 */
interface SiteExperienceType {
    val nativeEasyLogin: NativeEasyLogin?
    val nativeEasyLoginDisabled: Boolean?
}
