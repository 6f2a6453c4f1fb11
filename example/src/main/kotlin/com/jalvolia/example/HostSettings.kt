package com.jalvolia.example

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File

/**
 * The example host's settings: the stand-in server's URL (every domain and socket points at it), the view to show
 * with its arguments, and the host's own state (user, balance, feature flags...) from `host.json` in the data folder.
 */
data class HostSettings(
    val serverUrl: String,
    val viewName: String,
    val args: Map<String, String>,
    val host: JsonObject,
) {
    val loggedIn: Boolean get() = host.bool("loggedIn", true)
    val userName: String get() = host.string("userName", "")
    val userKey: String get() = host.string("userKey", "")
    val displayName: String get() = host.string("displayName", userName)
    val balance: Double get() = host["balance"]?.asDouble ?: 0.0
    val currency: String get() = host.string("currency", "USD")
    val state: String get() = host.string("state", "NJ")
    val siteExperience: String get() = host.string("siteExperience", "US-SB")
    /** The host's page is dark unless the arguments say `dark=false`. */
    val dark: Boolean get() = args["dark"] != "false"
    val featureFlags: Map<String, Any?>
        get() = host.getAsJsonObject("featureFlags")?.let { Gson().fromJson<Map<String, Any?>>(it, Map::class.java) }.orEmpty()

    /** The stand-in server's websocket URL at [path]. */
    fun socketUrl(path: String) = serverUrl.replaceFirst("http", "ws") + "/" + path.trimStart('/')

    companion object {
        /** Arguments as given on the command line: `key=value` pairs separated by commas. */
        fun parseArgs(args: String?): Map<String, String> = args.orEmpty().split(',')
            .filter { it.isNotBlank() }
            .associate { it.substringBefore('=').trim() to it.substringAfter('=', "").trim() }

        /** `host.json` of [dataFolder], with `${'$'}{server}` standing for [serverUrl] as in the stand-in server's files. */
        fun readHost(dataFolder: String, serverUrl: String): JsonObject =
            File(dataFolder, "host.json").takeIf { it.isFile }
                ?.let { Gson().fromJson(it.readText().replace("${'$'}{server}", serverUrl), JsonObject::class.java) }
                ?: JsonObject()
    }
}

private fun JsonObject.string(key: String, default: String) = get(key)?.takeIf { !it.isJsonNull }?.asString ?: default

private fun JsonObject.bool(key: String, default: Boolean) = get(key)?.takeIf { !it.isJsonNull }?.asBoolean ?: default
