/*
 * Pairs a resolved value or an error text with the invocation ID for the reply.
 */
package com.jalvolia.mobilebase.contracts

data class DkJsNativeMessageWithReply(
    val resolvedValue: Any?,
    val error: String?,
    val replyInvocationId: String,
)
