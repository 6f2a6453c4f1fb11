/*
 * Sets up XitLogManager at WARNING with a console and a file logger, then logs at info, warning
 * and error through DkLog. It polls until both the console, read through Robolectric's ShadowLog,
 * and a logback file in a temporary folder show the two kept messages.
 */
package com.jalvolia.xit.gaming.core.logger

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.libraries.logging.DkLog
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class XitLogManagerTest {
    @Test
    fun messagesAtOrAboveTheLevelArePrettifiedAndReachTheConsoleAndTheFile() {
        val dir = Files.createTempDirectory("logs").toFile()
        XitLogManager.init(XitLogLevel.WARNING)
        XitLogManager.initConsoleLogger()
        XitLogManager.initFileLogger(dir.path, 1024 * 1024)

        DkLog.i("Net", "filtered out")
        DkLog.w("Net", "socket closed")
        // The error is written with the level name EMERGENCY, then the message, then >>>>>> and
        // the exception's text.
        DkLog.e("Net", "boom", IllegalStateException("cause"))

        val console = waitFor { ShadowLog.getLogs().map { it.msg }.takeIf { logs -> logs.count { "|Net|" in it } >= 2 } }
        // Console lines hold the time with milliseconds, the level, a number, the tag and the
        // message, separated by bars.
        assertTrue(console.any { Regex("""\d\d:\d\d:\d\d:\d{3}\|WARNING\|\d+\|Net\|socket closed""").matches(it) })
        assertTrue(console.any { it.contains("|EMERGENCY|") && it.contains("|Net|boom >>>>>> ") && it.contains("cause") })
        assertFalse(console.any { it.contains("filtered out") })

        // Each message is logged from its own coroutine, so the two may reach the file in either order.
        val file = waitFor { dir.listFiles()?.firstOrNull { it.name.startsWith("logback.") && it.readText().let { text -> "boom" in text && "|WARNING|" in text } } }
        assertFalse(file.readText().contains("filtered out"))
    }

    /**
     * Tries probe up to 100 times, 50 ms apart, for about five seconds, then once more, and fails
     * if it still gives null.
     */
    private fun <T> waitFor(probe: () -> T?): T {
        repeat(100) {
            probe()?.let { return it }
            Thread.sleep(50)
        }
        return probe() ?: throw AssertionError("timed out")
    }
}
