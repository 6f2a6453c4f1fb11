package com.jalvolia.accountplatform.ui.accountpage.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * The account page's colours: surfaces and icons ([objects]), texts ([text]) and interactive parts ([interactive]).
 */
class AccountPlatformColors(
    val objects: AccountPlatformObjectColors,
    val text: AccountPlatformTextColors,
    val interactive: AccountPlatformInteractiveColors,
)

/**
 * Colours of the account page's surfaces, borders, dividers and icons.
 */
class AccountPlatformObjectColors(
    val apBackground: Color,
    val apMediumButton: Color,
    val apGreenContrast: Color,
    val apBorderStroke: Color,
    val apMenuComponentsContrast: Color,
    val apMenuItemBorderContrast: Color,
    val iconAccountPage: Color,
    val divider3: Color,
    val apFooterData: Color,
)

/**
 * Colours of the account page's texts.
 */
class AccountPlatformTextColors(
    val default: Color,
    val apMediumButtonText: Color,
)

/**
 * Colours of the account page's interactive parts.
 */
class AccountPlatformInteractiveColors(
    val onContentDays: Color,
)

/**
 * The account page's colours (a dark palette, the one the host shows it in).
 */
val dkColors = AccountPlatformColors(
    objects = AccountPlatformObjectColors(
        apBackground = Color(0xFF121212),
        apMediumButton = Color(0xFF2C2C2C),
        apGreenContrast = Color(0xFF53D337),
        apBorderStroke = Color(0xFF5C5C5C),
        apMenuComponentsContrast = Color(0xFF1E1E1E),
        apMenuItemBorderContrast = Color(0xFF3A3A3A),
        iconAccountPage = Color(0xFFBDBDBD),
        divider3 = Color(0xFF3A3A3A),
        apFooterData = Color(0xFF9E9E9E),
    ),
    text = AccountPlatformTextColors(
        default = Color(0xFFFFFFFF),
        apMediumButtonText = Color(0xFF000000),
    ),
    interactive = AccountPlatformInteractiveColors(
        onContentDays = Color(0xFF8F8F8F),
    ),
)
