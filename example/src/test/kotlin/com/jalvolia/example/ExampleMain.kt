package com.jalvolia.example

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The example's start (README): `-Dview=` a view's name, `-Dargs=` its arguments (`key=value,...`), `-Ddata=` a data
 * folder for the stand-in server (default: example/data), `-Dport=` the server's port (default: a free one),
 * `-Dlogs=true` to print Android's log too. It opens the view, waits until it has loaded, writes a screenshot to
 * example/target/screenshots/<view>.png and prints what the host received.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = EXAMPLE_SCREEN)
class ExampleMain {
    @Test
    fun run() {
        val view = System.getProperty("view") ?: error("Name a view with -Dview=NAME: ${HostedViews.names.joinToString()}")
        if (System.getProperty("logs") == "true") ShadowLog.stream = System.out
        ExampleRun(view, System.getProperty("args").orEmpty(), dataFolder(), System.getProperty("port")?.toInt() ?: 0).use {
            val png = it.screenshot(File(System.getProperty("example.screenshots"), "$view.png"))
            println("\nscreenshot: $png")
            it.webViewUrls().filter { url -> url.isNotBlank() }.forEach { url -> println("web view loaded: $url") }
            println("the host received:")
            HostLog.calls.forEach { call -> println("  $call") }
        }
    }

    private fun dataFolder(): File {
        val given = System.getProperty("data")?.takeIf { it.isNotBlank() } ?: return File(System.getProperty("example.data"))
        return File(given).takeIf { it.isAbsolute } ?: File(System.getProperty("example.root"), given)
    }
}

/** The screen the example runs on: a phone. */
const val EXAMPLE_SCREEN = "w400dp-h800dp-xhdpi"
