/*
 * Has Dagger fill in the factory through the shared injector, then stores it in
 * ViewModelFactoryProvider for other code to read.
 */
package com.jalvolia.init

import com.jalvolia.compat.DaggerInjectorProvider
import com.jalvolia.util.DaggerViewModelFactory
import com.jalvolia.util.ViewModelFactoryProvider
import javax.inject.Inject

class ViewModelFactoryInitializer {
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    fun initialize() {
        // Must run before the next line; reading the lateinit field earlier throws.
        DaggerInjectorProvider.getInstance().inject(this)
        ViewModelFactoryProvider.factory = viewModelFactory
    }
}
