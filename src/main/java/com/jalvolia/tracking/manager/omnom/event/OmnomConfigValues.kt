package com.jalvolia.tracking.manager.omnom.event

/**
 OmNom config values that must be set on the SDK client.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class OmnomConfigValues(
    val submissionDelayInMs: Long = DELAY,
    val retryAttempts: Long = 2,
    val isProduction: Boolean,
    val appId: String,
    deviceId: String,
    userKey: String? = null,
    metadata: Map<String, Any> = emptyMap()
) : EventProps {

    private val baseProps: MutableMap<String, String> = mutableMapOf(
        PROP_APP_ID to appId,
        PROP_DEVICE_ID to deviceId,
        PROP_ENVIRONMENT to if (isProduction) ENV_PROD else ENV_TEST
    )

    private var metadataProps: MutableMap<String, Any> = metadata.toMutableMap()

    init {
        // Runs after baseProps is initialised, because initialisers run in declaration order.
        // Moving this block above baseProps would make setUserKey hit an uninitialised map.
        userKey?.let { setUserKey(it) }
    }

    /**
     * A new map is built on every read. Metadata is on the right of +, so a metadata key equal to
     * a base key (for example "dk_etsdk_appId") replaces the base value.
     */
    override val props: Map<String, Any>
        get() = baseProps + metadataProps

    /**
     * Sets the user key for the current session.
     *
     * @param userKey The unique identifier of a user.
     */
    fun setUserKey(userKey: String) {
        baseProps[PROP_USER_KEY] = userKey
    }

    /**
     * Removes the current userKey.
     */
    fun removeUserKey() {
        baseProps.remove(PROP_USER_KEY)
    }

    /**
     * Set/remove metadata props.
     *
     * @param metadata A map of keys and their nullable values. If a value is null, the key's current
     * value will be removed from the base metadata properties.
     */
    fun addMetadata(metadata: Map<String, Any?>) {
        // Entries are applied in the map's iteration order. A null value deletes the key, and a
        // key that is not present is ignored.
        metadata.forEach {
            if (it.value == null) {
                metadataProps.remove(it.key)
            } else {
                // it.value was checked non-null just above, but a Map.Entry property does not
                // smart-cast, so !! is required.
                metadataProps[it.key] = it.value!!
            }
        }
    }

    companion object {
        private const val DELAY = 10000L
        private const val ENV_TEST = "test"
        private const val ENV_PROD = "production"
        private const val PROP_USER_KEY = "dk_etsdk_userKey"
        private const val PROP_DEVICE_ID = "dk_etsdk_anonymousId"
        private const val PROP_APP_ID = "dk_etsdk_appId"
        private const val PROP_ENVIRONMENT = "dk_etsdk_environment"
    }
}
