/*
 * Adds CasinoLobbyViewModel to Dagger's multibound ViewModel map, keyed by its class, so a
 * map-driven factory can create it.
 */
package com.jalvolia.init

import androidx.lifecycle.ViewModel
import com.jalvolia.util.ViewModelKey
import com.jalvolia.viewmodels.CasinoLobbyViewModel
import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.multibindings.IntoMap

/**
 * DisableInstallInCheck exempts this module from Hilt's InstallIn check, so a component has to
 * include it explicitly.
 */
@Module
@DisableInstallInCheck
abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(CasinoLobbyViewModel::class)
    abstract fun bindsMainViewModel(viewModel: CasinoLobbyViewModel): ViewModel
}
