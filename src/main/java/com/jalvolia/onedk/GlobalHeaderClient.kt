package com.jalvolia.onedk

interface GlobalHeaderClient {
    /**
     * Each onData call carries one GlobalHeaderPayload variant, not a whole header state.
     */
    fun registerPropsEmitter(onData: (GlobalHeaderPayload) -> Unit)

    fun unregisterPropsEmitter()
}
