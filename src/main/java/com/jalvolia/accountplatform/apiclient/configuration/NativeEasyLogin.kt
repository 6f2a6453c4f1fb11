package com.jalvolia.accountplatform.apiclient.configuration

/**
 * The `nativeEasyLogin` object of a site experience's configuration; present when native easy login is set up for
 * the site. None of its fields is read here.
 */
class NativeEasyLogin
