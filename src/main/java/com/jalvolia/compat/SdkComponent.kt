/*
 * Declares the Dagger graph for the SDK, built from CoreModule and SdkModule. SdkDaggerInjector
 * builds it and stores it in DaggerInjectorProvider, and view models, views and the factory
 * initializer are passed to its inject methods to have their injectable members filled. The
 * component must be built and stored before any inject call reaches it.
 */
package com.jalvolia.compat

import com.jalvolia.init.ViewModelFactoryInitializer
import com.jalvolia.viewmodels.CasinoLobbyViewModel
import com.jalvolia.views.CasinoLobbyView
import com.jalvolia.xit.gaming.casino.compat.GameInfoModalView
import com.jalvolia.xit.gaming.casino.compat.PPWView
import com.jalvolia.xit.gaming.casino.compat.SearchView
import com.jalvolia.xit.gaming.casino.dagger.SdkModule
import com.jalvolia.xit.gaming.casino.viewmodel.common.GameInfoModalViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWDailyRewardsViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWDynastyCardViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWGlobalCasinoCreditsCardViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWRestrictedCasinoCreditsCardViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWRolloverBonusCardViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.widgets.featuredGameWidget.FeaturedGameWidgetViewModel
import com.jalvolia.xit.gaming.core.dagger.CoreModule
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton-scoped bindings are created once per built component, so every object injected through
 * the same instance shares them.
 */
@Singleton
@Component(modules = [CoreModule::class, SdkModule::class])
interface SdkComponent {

    // ViewModel Injection
    fun inject(viewModel: CasinoLobbyViewModel)
    /**
     * Dagger picks the overload by the argument's static type and injects only members of that
     * type and its supertypes, so a subclass needs its own inject method.
     */
    fun inject(viewModel: GamesCarouselViewModel)
    fun inject(viewModel: CasinoGameSearchViewModel)
    fun inject(viewModel: FeaturedGameWidgetViewModel)
    fun inject(viewModel: PPWViewModel)
    fun inject(viewModel: PPWRolloverBonusCardViewModel)
    fun inject(viewModel: PPWDailyRewardsViewModel)
    fun inject(viewModel: PPWRestrictedCasinoCreditsCardViewModel)
    fun inject(viewModel: PPWGlobalCasinoCreditsCardViewModel)
    fun inject(viewModel: PPWDynastyCardViewModel)
    fun inject(viewModel: GameInfoModalViewModel)

    // View Injection
    fun inject(view: PPWView)
    /**
     * Views use the same component as view models, so they receive the same singleton-scoped
     * instances.
     */
    fun inject(view: GameInfoModalView)
    fun inject(view: SearchView)
    fun inject(view: CasinoLobbyView)

    // Initializer Injection
    fun inject(initializer: ViewModelFactoryInitializer)
}
