/*
 * Bundles a Material 3 ColorScheme with the app's own object and text color groups and a light or
 * dark flag, exposing common scheme colors directly.
 */
package com.jalvolia.xit.gaming.core.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

open class DkColors(
    val material: ColorScheme,
    val objects: DkObjectColors,
    val text: DkTextColors,
    val isLight: Boolean
) {
    /**
     * Each shortcut reads through to material on every access, so it always matches the scheme
     * passed in.
     */
    val primary: Color get() = material.primary
    val secondary: Color get() = material.secondary
    val background: Color get() = material.background
    val surface: Color get() = material.surface
    val error: Color get() = material.error
    val onPrimary: Color get() = material.onPrimary
    val onSecondary: Color get() = material.onSecondary
    val onBackground: Color get() = material.onBackground
    val onSurface: Color get() = material.onSurface
    val onError: Color get() = material.onError
}
