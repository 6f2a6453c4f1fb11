package com.jalvolia.networking.calladapter

import java.io.Serializable

/**
 * value holds either the success body or a Failure or HttpError wrapper. Only the companion
 * factories can build one. Callers read the body through the [value] extension, or chain
 * [onSuccess], [onHttpError] and [onFailure].
 */
class NetworkResult<out T : Any> internal constructor(
    private val value: Any
) : Serializable {
    /**
     * Success means value is neither wrapper type.
     */
    fun isSuccess(): Boolean = value !is Failure && value !is HttpError

    fun isHttpError(): Boolean = value is HttpError

    fun isFailure(): Boolean = value is Failure

    fun exceptionOrNull(): Throwable? {
        return when (value) {
            is Failure -> value.exception
            else -> null
        }
    }

    fun httpErrorOrNull(): Int? {
        return when (value) {
            is HttpError -> value.code
            else -> null
        }
    }

    override fun toString(): String =
        when (value) {
            is Failure -> value.toString()
            is HttpError -> value.toString()
            else -> "Success($value)"
        }

    /**
     * The success body, or null for an HTTP error or a failure.
     */
    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun bodyOrNull(): T? = if (isSuccess()) value as T else null

    /**
     * Runs action with the body of a success. Each on* function returns this, so they chain.
     */
    inline fun onSuccess(action: (T) -> Unit): NetworkResult<T> {
        bodyOrNull()?.let(action)
        return this
    }

    /**
     * Runs action with the status code of an HTTP error.
     */
    inline fun onHttpError(action: (code: Int) -> Unit): NetworkResult<T> {
        httpErrorOrNull()?.let(action)
        return this
    }

    /**
     * Runs action with the exception of a failure, such as a body that could not be converted.
     */
    inline fun onFailure(action: (Throwable) -> Unit): NetworkResult<T> {
        exceptionOrNull()?.let(action)
        return this
    }

    /**
     * The same as [onFailure].
     */
    inline fun onException(action: (Throwable) -> Unit): NetworkResult<T> = onFailure(action)

    companion object {
        /**
         * T : Any, so a success never holds null.
         */
        fun <T : Any> success(value: T): NetworkResult<T> = NetworkResult(value)

        fun httpError(code: Int): NetworkResult<Nothing> = NetworkResult(createHttpError(code))

        fun failure(exception: Throwable): NetworkResult<Nothing> =
            NetworkResult(createFailure(exception))

        private fun createHttpError(code: Int): Any =
            HttpError(code)

        /**
         * This private member takes precedence over the top-level createFailure of the same
         * signature inside this companion.
         */
        private fun createFailure(exception: Throwable): Any =
            Failure(exception)
    }

    internal class Failure(val exception: Throwable) : Serializable {
        /**
         * Equality compares what is wrapped, so two results from the same exception or the same
         * code are equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    internal class HttpError(val code: Int) : Serializable {
        override fun equals(other: Any?): Boolean = other is HttpError && code == other.code
        override fun hashCode(): Int = code
        override fun toString(): String = "HttpError($code)"
    }
}

/**
 * The success body, or null for an HTTP error or a failure.
 */
val <T : Any> NetworkResult<T>.value: T?
    @JvmName("valueOrNull")
    get() = bodyOrNull()

/**
 * The success body, or null for an HTTP error or a failure.
 */
fun <T : Any> NetworkResult<T>.getValue(): T? = bodyOrNull()
