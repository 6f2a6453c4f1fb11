package com.jalvolia.compat

/**
 * Provides access to the Dagger component instance used for dependency injection.
 *
 * This singleton object stores and exposes the application's `SdkComponent`,
 * allowing access to the initialized Dagger dependency graph from anywhere in the SDK.
 */
object DaggerInjectorProvider {

    /**
     * Holds the reference to the initialized Dagger component.
     *
     * This must be initialized via [setInjector] before calling [getInstance],
     * or a [UninitializedPropertyAccessException] will be thrown.
     */
    private lateinit var injectorInstance: SdkComponent

    /**
     * Stores the provided [SdkComponent] instance for later access.
     *
     * Should be called during application startup to initialize the dependency graph.
     *
     * @param injector The Dagger component to use for injection.
     */
    fun setInjector(injector: SdkComponent) {
        // Each call overwrites the previous component without any check. Objects already injected
        // keep dependencies from the old graph; only later injections see the new one.
        injectorInstance = injector
    }

    /**
     * Provides access to the stored [SdkComponent] instance.
     *
     * @return The initialized [SdkComponent].
     * @throws UninitializedPropertyAccessException if called before [setInjector] is called.
     */
    fun getInstance() = injectorInstance
}
