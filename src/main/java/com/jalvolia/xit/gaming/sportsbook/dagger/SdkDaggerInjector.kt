/*
 * Splits the host's providers between two modules. CoreModule receives the context, the
 * authentication provider and the event tracking bridge, which are the bindings shared with the
 * casino side. SdkModule receives the context and every other provider, including the three
 * nullable ones. Both modules go into one DaggerSdkComponent, so sportsbook classes can inject
 * bindings from either. The object keeps no fields: all of its work is done when init returns, and
 * only DaggerInjectorProvider holds the result.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger

import android.content.Context
import com.jalvolia.longshot.LongshotClientCallbacks
import com.jalvolia.xit.gaming.core.dagger.CoreModule
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.init.DeviceInfo
import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContentProvider
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge
import com.jalvolia.xit.gaming.sportsbook.init.AppStorageProvider
import com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider
import com.jalvolia.xit.gaming.sportsbook.init.CampaignProvider
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider
import com.jalvolia.xit.gaming.sportsbook.init.ImgGolfProvider
import com.jalvolia.xit.gaming.sportsbook.init.ProgressiveParlayConfigProvider
import com.jalvolia.xit.gaming.sportsbook.init.PromotionsProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.init.XamarinWebSocketProvider
import com.jalvolia.xit.gaming.sportsbook.pubsub.XamarinPusherClient
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager

/**
 * Starts the sportsbook SDK: the host constructs it once with its providers, which builds the
 * sportsbook's [SdkComponent] and publishes it through [DaggerInjectorProvider], so the sportsbook
 * views can inject themselves. The optional providers keep [SdkModule]'s defaults.
 */
class SdkDaggerInjector(
    context: Context,
    deviceInfo: DeviceInfo,
    domainProvider: SBDomainProvider,
    eventTrackingBridge: EventTrackingBridge,
    authenticationProvider: AuthenticationProvider,
    pusherClient: XamarinPusherClient,
    longshotCallbacks: LongshotClientCallbacks,
    betSlipProvider: BetSlipProvider,
    campaignProvider: CampaignProvider,
    promotionsProvider: PromotionsProvider,
    featureFlagProvider: FeatureFlagProvider,
    thirdPartyContentProvider: ThirdPartyContentProvider,
    appStorageProvider: AppStorageProvider,
    imgGolfProvider: ImgGolfProvider,
    currencyFormatProvider: CurrencyFormatProvider,
    progressiveParlayConfigProvider: ProgressiveParlayConfigProvider,
    externalEnterpriseJwtProvider: EnterpriseJwtProvider? = null,
    dataStorageManager: DataStorageManager? = null,
    xamarinWebSocketProvider: XamarinWebSocketProvider? = null,
) {
    /**
     * authenticationProvider and eventTrackingBridge reach only CoreModule. The other 17
     * arguments, context included, reach SdkModule, so context goes to both modules.
     */
    init {
        // CoreModule adds AuthProvider, Gson, the deeplink and mail-to dispatchers, and a
        // TrackingCoordinator wired to the host's bridge. SdkModule's arguments are named, so
        // their order can differ from this constructor's.
        val component = DaggerSdkComponent.builder()
            .coreModule(CoreModule(context, authenticationProvider, eventTrackingBridge))
            .sdkModule(
                SdkModule(
                    context = context,
                    deviceInfo = deviceInfo,
                    domainProvider = domainProvider,
                    pusherClient = pusherClient,
                    longshotCallbacks = longshotCallbacks,
                    betSlipProvider = betSlipProvider,
                    campaignProvider = campaignProvider,
                    promotionsProvider = promotionsProvider,
                    featureFlagProvider = featureFlagProvider,
                    externalEnterpriseJwtProvider = externalEnterpriseJwtProvider,
                    thirdPartyContentProvider = thirdPartyContentProvider,
                    appStorageProvider = appStorageProvider,
                    imgGolfProvider = imgGolfProvider,
                    currencyFormatProvider = currencyFormatProvider,
                    dataStorageManager = dataStorageManager,
                    xamarinWebSocketProvider = xamarinWebSocketProvider,
                    progressiveParlayConfigProvider = progressiveParlayConfigProvider,
                ),
            )
            .build()
        // The component is handed on here and never stored on this object. Sportsbook views such
        // as TeamPageView call DaggerInjectorProvider.getInstance().inject(this) in their
        // constructors.
        DaggerInjectorProvider.setInjector(component)
    }
}
