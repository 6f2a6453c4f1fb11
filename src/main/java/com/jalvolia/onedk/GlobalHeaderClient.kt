package com.jalvolia.onedk

/**
 * The function through which the host's client emits each header payload.
 */
typealias emitPropCallback = (GlobalHeaderPayload) -> Unit

interface GlobalHeaderClient {
    /**
     * Each onData call carries one GlobalHeaderPayload variant, not a whole header state.
     */
    fun registerPropsEmitter(onData: (GlobalHeaderPayload) -> Unit)

    fun unregisterPropsEmitter()
}
