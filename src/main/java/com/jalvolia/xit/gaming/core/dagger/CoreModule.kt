package com.jalvolia.xit.gaming.core.dagger

import android.content.Context
import com.google.gson.Gson
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.core.routing.MailToDispatcher
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge
import com.jalvolia.xit.gaming.core.tracking.XamarinEventTrackingManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The bindings that the sportsbook and casino components share, built from what the host hands in:
 * the context, its login state and its event tracking bridge.
 */
@Module
class CoreModule(
    private val context: Context,
    private val authenticationProvider: AuthenticationProvider,
    private val eventTrackingBridge: EventTrackingBridge,
) {
    @Provides
    @Singleton
    fun providesAuthenticationProvider(): AuthProvider = AuthProvider(authenticationProvider)

    @Provides
    @Singleton
    fun providesGson(): Gson = Gson()

    @Provides
    @Singleton
    fun providesDeeplinkDispatcher(): DeeplinkDispatcher = DeeplinkDispatcher(context)

    @Provides
    @Singleton
    fun providesMailToDispatcher(): MailToDispatcher = MailToDispatcher(context)

    @Provides
    @Singleton
    fun providesXamarinEventTrackingManager(): XamarinEventTrackingManager =
        XamarinEventTrackingManager(eventTrackingBridge)

    /**
     * Every tracked event goes to the host through the Xamarin manager.
     */
    @Provides
    @Singleton
    fun providesTrackingCoordinator(xamarinEventTrackingManager: XamarinEventTrackingManager): TrackingCoordinator =
        TrackingCoordinator().apply { registerTrackingManager(xamarinEventTrackingManager) }
}
