package com.jalvolia.example

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The example's screenshots, with Compose on the looper's frames as in `ExampleMain` (no Compose test rule). */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = EXAMPLE_SCREEN)
class ExampleScreenshotTest {
    @Test
    fun aSheetThatComesUpWithNoRequestIsDrawn() {
        // An unknown game asks the server nothing: the modal comes up with no request to wait for.
        ExampleRun("GameInfoModalView", "game=zz", File(System.getProperty("example.data"))).use {
            val image = ImageIO.read(it.screenshot(File(System.getProperty("example.screenshots"), "ExampleScreenshotTest.png")))
            val drawn = (0 until image.height step 8).any { y ->
                (0 until image.width step 8).any { x -> image.getRGB(x, y) != BLACK }
            }
            assertTrue("the screenshot is black", drawn)
        }
    }
}

private const val BLACK = 0xFF000000.toInt()
