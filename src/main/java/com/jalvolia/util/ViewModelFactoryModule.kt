/*
 * Binds DaggerViewModelFactory as ViewModelProvider.Factory, and the annotation exempts this
 * module from Hilt's InstallIn check.
 */
package com.jalvolia.util

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@DisableInstallInCheck
@Module
abstract class ViewModelFactoryModule {
    @Binds
    abstract fun bindsViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory
}
