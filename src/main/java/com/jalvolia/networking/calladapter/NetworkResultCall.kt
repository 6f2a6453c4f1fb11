/*
 * Wraps a Retrofit Call so asynchronous results always arrive through onResponse as a
 * NetworkResult. A 2xx with a body becomes a success, a 2xx without one becomes a failure, any
 * other status becomes an httpError with its code, and a transport or conversion exception becomes
 * a failure. Synchronous execute is not supported, and the other Call methods forward to the
 * wrapped call.
 */
package com.jalvolia.networking.calladapter

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class NetworkResultCall<T : Any>(
    private val delegate: Call<T>
) : Call<NetworkResult<T>> {
    override fun enqueue(callback: Callback<NetworkResult<T>>) {
        return delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                val code = response.code()
                if (response.isSuccessful) {
                    // A successful response without a body is reported as a failure, because
                    // success() takes no null.
                    callback.onResponse(
                        this@NetworkResultCall,
                        Response.success<NetworkResult<T>>(
                            code,
                            if (body != null) NetworkResult.success(body)
                            else NetworkResult.failure(IllegalStateException("Response body is null"))
                        )
                    )
                } else {
                    // The error body is never read here and only the status code is kept, so a 404
                    // becomes HttpError(404). The outer Response gets Retrofit's default code 200.
                    callback.onResponse(
                        this@NetworkResultCall,
                        Response.success(NetworkResult.httpError(response.code()))
                    )
                }
            }

            // Exceptions are turned into a successful Response, so this class never calls the
            // caller's onFailure.
            override fun onFailure(call: Call<T>, throwable: Throwable) {
                callback.onResponse(this@NetworkResultCall, Response.success(NetworkResult.failure(throwable)))
            }
        })
    }

    /**
     * The clone wraps a fresh copy of the delegate, because a Retrofit Call can run only once.
     */
    override fun clone(): Call<NetworkResult<T>> = NetworkResultCall(delegate.clone())

    /**
     * Callers must use enqueue, since this always throws.
     */
    override fun execute(): Response<NetworkResult<T>> = throw UnsupportedOperationException("NetworkResponseCall doesn't support execute method")

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

}
