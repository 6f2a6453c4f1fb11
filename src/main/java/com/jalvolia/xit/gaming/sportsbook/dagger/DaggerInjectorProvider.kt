/*
 * Holds one process-wide SdkComponent; setInjector must run before getInstance, or the lateinit
 * read throws.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger

/**
 * Static location for accessing dependency injects
 */
object DaggerInjectorProvider {

    private lateinit var injectorInstance : SdkComponent

    fun setInjector(injector: SdkComponent) {
        this.injectorInstance = injector
    }

    fun getInstance(): SdkComponent {
        return injectorInstance
    }
}
