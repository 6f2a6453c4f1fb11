/*
 * Holds the one SdkComponent set at startup; reading instance before setInjector is called throws
 * UninitializedPropertyAccessException.
 */
package com.jalvolia.onedk.dagger

object DaggerInjectorProvider {
    private lateinit var injectorInstance: SdkComponent

    fun setInjector(injector: SdkComponent) {
        injectorInstance = injector
    }

    val instance: SdkComponent
        get() = injectorInstance
}
