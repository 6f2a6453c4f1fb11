package com.jalvolia.example

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import java.io.Closeable
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInServer

/**
 * One run of the example: starts the stand-in server on [data] (at [port], or a free one when 0), opens [view] with
 * [args] in the example host and waits until it has loaded (the server has been quiet for a while).
 */
class ExampleRun(view: String, args: String, data: File, port: Int = 0) : Closeable {
    init {
        // A frame comes only when the wait below moves the clock on. (Unpaused, each frame moves the clock and runs
        // the next one at once, so that a view that animates without end never lets the looper go idle.)
        ShadowChoreographer.setPaused(true)
    }

    private val server = StandInServer(data.toPath()).start(port)
    private val controller = Robolectric.buildActivity(
        ExampleHostActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), ExampleHostActivity::class.java)
            .putExtra(ExampleHostActivity.EXTRA_SERVER, server.httpUrl())
            .putExtra(ExampleHostActivity.EXTRA_VIEW, view)
            .putExtra(ExampleHostActivity.EXTRA_ARGS, args)
            .putExtra(ExampleHostActivity.EXTRA_DATA, data.path),
    ).setup()

    val activity: ExampleHostActivity get() = controller.get()

    init {
        waitUntilLoaded()
    }

    /**
     * Runs the main looper (its clock too) and draws the windows as a screen would, until the server has had no request
     * for [quietMs], and the looper's clock has moved on [quietMs] since then too, at most [timeoutMs]. (Robolectric
     * draws nothing by itself, and what animates on drawing, such as an image's cross-fade, would stay at its start;
     * what animates after the last answer, such as a sheet coming up, needs its frames.)
     */
    fun waitUntilLoaded(quietMs: Long = 1_500, timeoutMs: Long = 30_000) {
        val start = System.currentTimeMillis()
        var busyAt = SystemClock.uptimeMillis()
        while (System.currentTimeMillis() - start < timeoutMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            draw()
            if (server.quietMillis() <= quietMs) busyAt = SystemClock.uptimeMillis()
            else if (System.currentTimeMillis() - start > quietMs && SystemClock.uptimeMillis() - busyAt > quietMs) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Recreates the activity, as a rotation does, and waits until it has loaded again. */
    fun recreate() {
        // Robolectric's recreate gives the new window focus, which needs the window attached by a first frame.
        ShadowChoreographer.setPaused(false)
        controller.recreate()
        ShadowChoreographer.setPaused(true)
        waitUntilLoaded()
    }

    /** The root view of every window: the activity's, then any sheet or dialog above it. */
    fun windows(): List<View> {
        @Suppress("UNCHECKED_CAST")
        val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews")
            .apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        return roots.filter { it.isShown && it.width > 0 && it.height > 0 }
    }

    /** The URL each shown web view loaded (Robolectric's WebView draws no page). */
    fun webViewUrls(): List<String> {
        fun webViews(view: View): List<WebView> = when (view) {
            is WebView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
            else -> emptyList()
        }
        return windows().flatMap(::webViews).mapNotNull { shadowOf(it).lastLoadedUrl }
    }

    /** Draws every window (the activity's, then any sheet or dialog above it) into [file] as a PNG. */
    fun screenshot(file: File): File {
        val bitmap = draw()
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun draw(): Bitmap {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val location = IntArray(2)
        for (root in windows()) {
            root.getLocationOnScreen(location)
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    override fun close() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
    }
}
