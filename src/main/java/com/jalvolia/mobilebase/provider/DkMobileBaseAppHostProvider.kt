/*
 * Declares a contract for exposing app host values to collectors as a SharedFlow.
 */
package com.jalvolia.mobilebase.provider

import com.jalvolia.mobilebase.DKMobileBaseAppHost
import kotlinx.coroutines.flow.SharedFlow

interface DkMobileBaseAppHostProvider {
  fun appHost(): SharedFlow<DKMobileBaseAppHost>
}
