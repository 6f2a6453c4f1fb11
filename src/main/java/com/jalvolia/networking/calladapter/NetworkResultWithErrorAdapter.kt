/*
 * Retrofit call adapter that gives Retrofit the success body type and wraps each Call with the
 * error body converter chosen by the factory, producing NetworkResultWithError results.
 */
package com.jalvolia.networking.calladapter

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkResultWithErrorAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResultWithError<S, E>>> {


    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResultWithError<S, E>> {
        return NetworkResultWithErrorCall(call, errorBodyConverter)
    }
}
