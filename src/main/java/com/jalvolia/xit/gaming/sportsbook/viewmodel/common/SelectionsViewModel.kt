/*
 * Supplies this ViewModel with a BetSlipManager from the app's injector, or with
 * BetSlipManager.default() when injection throws UninitializedPropertyAccessException.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.common

import androidx.lifecycle.ViewModel
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class SelectionsViewModel : ViewModel() {

    @Inject
    lateinit var betSlipManager: BetSlipManager

    init {
        try {
            // Only UninitializedPropertyAccessException is caught, so any other exception from the
            // injector escapes the constructor.
            DaggerInjectorProvider.getInstance().inject(this)
        } catch (e: UninitializedPropertyAccessException) {
            // Injector not set up yet, use the default manager instead
            betSlipManager = BetSlipManager.default()
        }
    }
}
