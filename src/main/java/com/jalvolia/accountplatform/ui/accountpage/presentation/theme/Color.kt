package com.jalvolia.accountplatform.ui.accountpage.presentation.theme

import androidx.compose.ui.graphics.Color
import com.jalvolia.xit.gaming.core.theme.black
import com.jalvolia.xit.gaming.core.theme.green400
import com.jalvolia.xit.gaming.core.theme.grey300
import com.jalvolia.xit.gaming.core.theme.grey400
import com.jalvolia.xit.gaming.core.theme.grey500
import com.jalvolia.xit.gaming.core.theme.grey600
import com.jalvolia.xit.gaming.core.theme.grey700
import com.jalvolia.xit.gaming.core.theme.grey800
import com.jalvolia.xit.gaming.core.theme.grey850
import com.jalvolia.xit.gaming.core.theme.grey900
import com.jalvolia.xit.gaming.core.theme.white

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
 * The account page's colours (a dark palette, the one the host shows it in), from core's brand palette.
 */
val dkColors = AccountPlatformColors(
    objects = AccountPlatformObjectColors(
        apBackground = grey900,
        apMediumButton = grey800,
        apGreenContrast = green400,
        apBorderStroke = grey600,
        apMenuComponentsContrast = grey850,
        apMenuItemBorderContrast = grey700,
        iconAccountPage = grey300,
        divider3 = grey700,
        apFooterData = grey400,
    ),
    text = AccountPlatformTextColors(
        default = white,
        apMediumButtonText = black,
    ),
    interactive = AccountPlatformInteractiveColors(
        onContentDays = grey500,
    ),
)
