/*
 * Dagger module that supplies singleton core dependencies: an AuthProvider wrapping a
 * MockAuthenticationProvider, a XamarinEventTrackingManager wrapping a MockEventTrackingBridge, a
 * DeeplinkDispatcher and a store for NavigationState. The store's reducer handles only
 * SetNavHostController, copying its controller into state. Every other action returns the state
 * unchanged, so other navigation handling rests with the middleware built around a
 * DeeplinkDispatcher.
 */
package com.jalvolia.xit.gaming.core.di

import android.content.Context
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.di.mock.MockAuthenticationProvider
import com.jalvolia.xit.gaming.core.di.mock.MockEventTrackingBridge
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.redux.action.NavigationActions
import com.jalvolia.xit.gaming.core.redux.middleware.createNavigationMiddleware
import com.jalvolia.xit.gaming.core.redux.state.NavigationState
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.core.tracking.XamarinEventTrackingManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@SuppressWarnings("TooManyFunctions")
object CoreModule {
    @Provides
    @Singleton
    fun providesAuthenticationProvider(): AuthProvider {
        // Authentication comes from the mock provider, which reports logged out because its flag
        // is never changed.
        return AuthProvider(MockAuthenticationProvider())
    }

    @Provides
    @Singleton
    fun providesXamarinEventTrackingManager(): XamarinEventTrackingManager {
        return XamarinEventTrackingManager(MockEventTrackingBridge())
    }

    @Provides
    @Singleton
    fun providesDeeplinkDispatcher(@ApplicationContext context: Context): DeeplinkDispatcher =
        DeeplinkDispatcher(context)

    @Provides
    @Singleton
    fun providesNavigationStore(@ApplicationContext context: Context): Store<NavigationState> {
        val initialState = NavigationState()

        // The middleware gets its own DeeplinkDispatcher built from the context, a distinct
        // instance from the singleton provided above.
        val navigationMiddleware =
            applyMiddleware(
                createNavigationMiddleware(
                    DeeplinkDispatcher(context)
                )
            )

        return createStore(
            reducer = { state, action ->
                when (action) {
                    is NavigationActions.SetNavHostController -> state.copy(navController = action.navHostController)
                    else -> state
                }
            },
            initialState = initialState,
            enhancer = navigationMiddleware
        )
    }
}
