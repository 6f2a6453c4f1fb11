package com.jalvolia.xit.gaming.core.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** Unset outside a [GamingTheme]; [dkColors] then follows the system's dark mode. */
private val LocalDkColors = staticCompositionLocalOf<DkColors?> { null }

val LocalAppDimensions = staticCompositionLocalOf { spacingDimensions }

val LocalAppTypography = staticCompositionLocalOf { sairaTypography }

val shapes = Shapes()

/**
 * The colors of the enclosing [GamingTheme].
 */
val dkColors: DkColors
    @Composable
    get() = LocalDkColors.current ?: jalvoLiaTheme.run { if (isSystemInDarkTheme()) darkColors else lightColors }

/**
 * The theme every sportsbook and casino screen is drawn in: the brand's light or dark colors,
 * spacing, typography and shapes, for [dkColors], [DkStyles] and Material components alike.
 */
@Composable
fun GamingTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    brandConfig: BrandTheme = jalvoLiaTheme,
    content: @Composable () -> Unit,
) {
    val colors = if (darkTheme) brandConfig.darkColors else brandConfig.lightColors
    CompositionLocalProvider(
        LocalDkColors provides colors,
        LocalAppDimensions provides spacingDimensions,
        LocalAppTypography provides sairaTypography,
    ) {
        MaterialTheme(
            colorScheme = colors.material,
            typography = sairaTypography.material,
            shapes = shapes,
            content = content,
        )
    }
}

/**
 * Whether the app draws dark: the host app's own night mode when it set one, else the system's.
 * A test bed has no host app and follows the system.
 */
@Composable
fun isAppInDarkTheme(isInTestBed: Boolean = false): Boolean {
    val systemDark = isSystemInDarkTheme()
    if (isInTestBed) return systemDark
    return when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> systemDark
    }
}
