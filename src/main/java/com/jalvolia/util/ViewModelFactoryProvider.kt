/*
 * Holds a factory globally, and reading it before assignment throws.
 */
package com.jalvolia.util

import androidx.lifecycle.ViewModelProvider

object ViewModelFactoryProvider {
    lateinit var factory: ViewModelProvider.Factory
}
