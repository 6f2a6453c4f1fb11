package com.jalvolia.accountplatform.ui.accountpage.presentation.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * The account platform's theme: a dark Material scheme over the account page's colours ([dkColors]).
 */
@Composable
fun GamingTheme(content: @Composable () -> Unit) {
    val colors = dkColors
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = colors.objects.apGreenContrast,
            background = colors.objects.apBackground,
            surface = colors.objects.apBackground,
            onBackground = colors.text.default,
            onSurface = colors.text.default,
        ),
        content = content,
    )
}
