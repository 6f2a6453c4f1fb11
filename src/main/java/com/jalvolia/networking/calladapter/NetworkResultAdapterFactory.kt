/*
 * Retrofit factory that picks an adapter for service methods returning Call<NetworkResult<T>> or
 * Call<NetworkResultWithError<T, U>>. Any other return type gets null, so Retrofit tries its other
 * factories. For the error-carrying form it also looks up a converter for the error body type.
 */
package com.jalvolia.networking.calladapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class NetworkResultAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {

        // only `Call` return types are handled
        if (Call::class.java != getRawType(returnType)) {
            // Returning null tells Retrofit this factory does not handle the type.
            return null
        }

        // check first that the return type is `ParameterizedType`
        check(returnType is ParameterizedType) {
            "return type must be parameterized as Call<NetworkResult<T, U>> or Call<NetworkResult<out T, out U>>"
        }

        // get the response type inside the `Call` type
        val responseType = getParameterUpperBound(0, returnType)

        // getParameterUpperBound turns a wildcard such as out T into its bound, so both declared
        // forms reach here.
        val isNetworkResultWithError = getRawType(responseType) == NetworkResultWithError::class.java
        val isNetworkResult = getRawType(responseType) == NetworkResult::class.java

        if (!isNetworkResultWithError && !isNetworkResult) {
            return null
        }

        // the response type should be parameterized
        check(responseType is ParameterizedType) {
            "response type must be parameterized as NetworkResult<T, U> or NetworkResult<out T, out U>"
        }

        // T, the first type argument, is what Retrofit's converter decodes for successful
        // responses.
        val successBodyType = getParameterUpperBound(0, responseType)
        return when {
            getRawType(responseType) == NetworkResultWithError::class.java -> {
                // Passing null as skipPast searches all registered converters for the second type
                // argument. Retrofit throws if none can handle it, so a missing converter fails
                // when the adapter is built.
                val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(
                    null, getParameterUpperBound(1, responseType), annotations
                )
                NetworkResultWithErrorAdapter<Any, Any>(successBodyType, errorBodyConverter)
            }
            else -> {
                return NetworkResultAdapter<Any>(successBodyType)
            }
        }
    }
}
