/*
 * Wraps a Retrofit Call so asynchronous results always reach the caller through onResponse as a
 * NetworkResultWithError. A 2xx with a body becomes a success, and a 2xx without one a failure.
 * Any other status becomes an httpError with the code and the error body converted when possible.
 * Transport or conversion exceptions become a failure. Execute is unsupported, and the other Call
 * methods forward to the delegate.
 */
package com.jalvolia.networking.calladapter

import java.io.IOException

import okhttp3.Request
import okhttp3.ResponseBody

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

internal class NetworkResultWithErrorCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResultWithError<S, E>> {
    override fun enqueue(callback: Callback<NetworkResultWithError<S, E>>) {
        return delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                val body = response.body()
                val code = response.code()
                // Retrofit sets errorBody only on unsuccessful responses, so it is read only in
                // the else branch.
                val error = response.errorBody()
                if (response.isSuccessful) {
                    // A successful response without a body is reported as a failure.
                    callback.onResponse(
                        this@NetworkResultWithErrorCall,
                        Response.success<NetworkResultWithError<S, E>>(
                            code,
                            if (body != null) NetworkResultWithError.success(body)
                            else NetworkResultWithError.failure(IllegalStateException("Response body is null"))
                        )
                    )
                } else {
                    var errorBody: E? = null
                    // contentLength is -1 when the length is unknown, so only a known empty body
                    // skips conversion, and a body of unknown length still goes to the converter.
                    if (error != null && error.contentLength() != 0L) {
                        try {
                            // An IOException leaves errorBody null, so the HTTP error is still
                            // reported with its code. Other converter exceptions are not caught
                            // here.
                            errorBody = errorConverter.convert(error)
                        } catch (ex: IOException) {
                            // ignore
                        }
                    }
                    // The outer Response gets code 200, and the real status is carried inside the
                    // result.
                    callback.onResponse(
                        this@NetworkResultWithErrorCall,
                        Response.success(NetworkResultWithError.httpError(errorBody, response.code()))
                    )
                }
            }

            // Delegate failures become a successful Response holding a Failure, so this class
            // never calls the caller's onFailure.
            override fun onFailure(call: Call<S>, throwable: Throwable) {
                callback.onResponse(
                    this@NetworkResultWithErrorCall,
                    Response.success(NetworkResultWithError.failure(throwable))
                )
            }
        })
    }

    /**
     * The clone keeps errorConverter but gets a fresh delegate, because a Retrofit Call can run
     * only once.
     */
    override fun clone(): Call<NetworkResultWithError<S, E>> =
        NetworkResultWithErrorCall(delegate.clone(), errorConverter)

    /**
     * Only enqueue is supported.
     */
    override fun execute(): Response<NetworkResultWithError<S, E>> = throw UnsupportedOperationException(
        "NetworkResponseCall doesn't support execute method"
    )

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
