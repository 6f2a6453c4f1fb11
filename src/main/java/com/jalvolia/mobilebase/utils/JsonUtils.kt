/*
 * Wraps Gson to turn JSON text into a typed object and any object into JSON, creating a new Gson
 * instance on every call.
 */
package com.jalvolia.mobilebase.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class JsonUtils  {

    @Throws(JsonSyntaxException::class)
    fun <T> convertToObject(json : String?, classOfT: Class<T>?): T {
        return Gson().fromJson(json, classOfT)
    }

    fun convertToString(t : Any?) : String {
        return Gson().toJson(t)
    }
}
