/*
 * A result type that holds, in one untyped value field, either the success body, a Failure with an
 * exception, or an HttpError with a status code and an optional converted error body. The state is
 * found from the runtime class of value. Callers query it with the is* and *OrNull functions or
 * chain the on* handlers. The companion and the top-level create functions are the only code that
 * builds the wrappers.
 */
package com.jalvolia.networking.calladapter

import java.io.Serializable

class NetworkResultWithError<out T, out U> internal constructor(
    val value: Any?
) : Serializable {
    /**
     * Anything that is neither wrapper counts as success, including null, since success has no
     * non-null bound on T.
     */
    fun isSuccess(): Boolean = value !is Failure && value !is HttpError<*>

    fun isHttpError(): Boolean = value is HttpError<*>

    fun isFailure(): Boolean = value is Failure

    fun exceptionOrNull(): Throwable? {
        return when (value) {
            is Failure -> value.exception
            else -> null
        }
    }

    /**
     * The error body is cast to U without a check and is null when no body was converted. The pair
     * holds the body first, then the code.
     */
    fun httpErrorOrNull(): Pair<U, Int>? {
        return when (value) {
            is HttpError<*> -> Pair(value.error as U, value.code)
            else -> null
        }
    }

    override fun toString(): String =
        when (value) {
            is Failure -> value.toString()
            is HttpError<*> -> value.toString()
            else -> "Success($value)"
        }

    /**
     * Runs action with the body of a success. Each on* function returns this, so they chain.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun onSuccess(action: (T) -> Unit): NetworkResultWithError<T, U> {
        // With a null success body, action receives null.
        if (isSuccess()) action(value as T)
        return this
    }

    /**
     * Runs action with the status code and the converted error body, null when there was none.
     */
    inline fun onHttpError(action: (code: Int, error: U?) -> Unit): NetworkResultWithError<T, U> {
        // The pair is destructured as error and code, then passed to action in the opposite order.
        httpErrorOrNull()?.let { (error, code) -> action(code, error) }
        return this
    }

    /**
     * Runs action with the exception of a failure.
     */
    inline fun onError(action: (Throwable) -> Unit): NetworkResultWithError<T, U> {
        exceptionOrNull()?.let(action)
        return this
    }

    companion object {
        /**
         * Nothing in the unused type slot lets covariance assign the result to any
         * NetworkResultWithError<T, U>.
         */
        fun <T> success(value: T): NetworkResultWithError<T, Nothing> =
            NetworkResultWithError(value)

        fun <U> httpError(value: U?, code: Int): NetworkResultWithError<Nothing, U> =
            NetworkResultWithError(createHttpError(value, code))

        fun failure(exception: Throwable): NetworkResultWithError<Nothing, Nothing> =
            NetworkResultWithError(createFailure(exception))
    }

    internal class Failure(val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    internal class HttpError<U : Any?>(val error: U, val code: Int) : Serializable {
        override fun equals(other: Any?) =
            other is HttpError<*> && error == other.error && code == other.code

        /**
         * The body's hash plus the code, with 0 for a null body; for example, a null body with 500
         * hashes to 500.
         */
        override fun hashCode() = (error?.hashCode() ?: 0) + code
        override fun toString(): String = "HttpError($error, $code)"
    }
}

/**
 * These build the untyped wrappers that the companion factories store in value.
 */
internal fun <U> createHttpError(value: U?, code: Int): Any =
    NetworkResultWithError.HttpError(value, code)

internal fun createFailure(exception: Throwable): Any =
    NetworkResultWithError.Failure(exception)
