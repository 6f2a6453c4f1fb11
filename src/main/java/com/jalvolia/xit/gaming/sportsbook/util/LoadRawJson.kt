/*
 * Reads a raw resource fully as text, closing the reader, and parses it with Gson into the reified
 * type T.
 */
package com.jalvolia.xit.gaming.sportsbook.util

import android.content.Context
import com.google.gson.Gson
import java.io.InputStream

internal inline fun <reified T> loadRawJson(context: Context, id: Int): T {
    val iStream: InputStream = context.resources.openRawResource(id)
    val json = iStream.bufferedReader().use { it.readText() }

    return Gson().fromJson(json, T::class.java)
}
