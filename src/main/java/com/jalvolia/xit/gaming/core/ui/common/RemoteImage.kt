package com.jalvolia.xit.gaming.core.ui.common

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

/**
 * A unified wrapper around Coil's AsyncImage with sensible defaults.
 *
 * @param model Any Coil-supported model: String URL or ImageRequest, etc.
 * @param modifier Compose modifier.
 * @param scale Content scaling.
 * @param contentDescription Accessibility description.
 * @param placeholder Optional static loading placeholder.
 * @param onError Optional callback receiving the failure message.
 * @param error Optional static error placeholder.
 */
@Composable
fun RemoteImage(
    model: Any?,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    placeholder: Painter? = null,
    onError: ((String) -> Unit)? = null,
    error: Painter? = null
) {
    val context = LocalContext.current

    // Build request only when model or context changes
    val request = remember(model, context) {
        // Only String models get a crossfade request; an ImageRequest or other model passes
        // through unchanged, and null reaches AsyncImage as-is.
        when (model) {
            is String -> ImageRequest.Builder(context)
                .data(model)
                .crossfade(true)
                .build()
            else -> model
        }
    }

    // Memoize listener so a new lambda is only created when onError changes
    val onErrorListener: (AsyncImagePainter.State.Error) -> Unit = remember(onError) {
        { error: AsyncImagePainter.State.Error ->
            // Extract the underlying exception message from the result
            onError?.invoke(error.result.throwable.message.orEmpty())
        }
    }

    // On failure onError receives an empty string if the throwable has no message; with no
    // callback the listener does nothing.
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        onError = onErrorListener,
        contentScale = scale
    )
}

/**
 * Logs an error message when a remote image fails to load.
 *
 * @param domain The domain name to be used in the error message.
 * @param image The image to be used in the error message.
 */
fun defaultRemoteImageError(domain: String, image: String): (String) -> Unit {
    // Meant for RemoteImage's onError; domain is both the log tag and the message prefix. Example:
    // domain "Lobby", image "banner" and message "timeout" log "Lobby failed to load banner image
    // due to: timeout".
    return { message ->
        Log.e(domain, "$domain failed to load $image image due to: $message")
    }
}
