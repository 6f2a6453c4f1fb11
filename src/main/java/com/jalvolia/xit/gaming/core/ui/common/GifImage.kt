/*
 * Shows an animated image in Compose by building a Coil ImageLoader with a GIF-capable decoder and
 * giving that loader to an async image painter.
 */
package com.jalvolia.xit.gaming.core.ui.common

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun GifImage(
    model: Any,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    contentDescription: String? = null
) {
    val context = LocalContext.current
    val imageLoader = coil.ImageLoader.Builder(context)
        .components {
            add(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    coil.decode.ImageDecoderDecoder.Factory()
                } else {
                    coil.decode.GifDecoder.Factory()
                }
            )
        }
        .build()

    // The painter loads the model asynchronously through the custom loader.
    Image(
        painter = coil.compose.rememberAsyncImagePainter(
            model = model,
            imageLoader = imageLoader
        ),
        contentDescription = contentDescription,
        modifier = modifier
    )
}
