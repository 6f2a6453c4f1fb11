package com.jalvolia.viewmodels

import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoLobbyEnvironmentFactory
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoLobbyViewModelCompat
import javax.inject.Inject

/**
 * The native casino lobby's view model: the config, its pages and the selected page's widgets.
 * Built by the injected view model factory (see ViewModelFactoryInitializer).
 */
class CasinoLobbyViewModel @Inject constructor(
    environmentFactory: CasinoLobbyEnvironmentFactory,
) : CasinoLobbyViewModelCompat(environmentFactory)
