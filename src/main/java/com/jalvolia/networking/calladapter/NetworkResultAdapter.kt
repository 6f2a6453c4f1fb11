/*
 * Retrofit call adapter that gives Retrofit the success body type to convert and wraps each Call
 * so results arrive as NetworkResult.
 */
package com.jalvolia.networking.calladapter

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

class NetworkResultAdapter<S : Any>(
    private val successType: Type
) : CallAdapter<S, Call<NetworkResult<S>>> {
    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResult<S>> = NetworkResultCall(call)
}
