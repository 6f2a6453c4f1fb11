/*
 * Declares a FileProvider subclass with no body, so all behaviour comes from the AndroidX base
 * class.
 */
package com.jalvolia.mobilebase.provider

import androidx.core.content.FileProvider

class DKMobileFileProvider : FileProvider()
