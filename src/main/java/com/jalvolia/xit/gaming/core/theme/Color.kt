/*
 * The brand's fixed colors as 32-bit ARGB values, with alpha in the top byte: 0xFF is opaque and
 * 0x00 is fully see-through.
 */
package com.jalvolia.xit.gaming.core.theme

import androidx.compose.ui.graphics.Color

/**
 * The brand palette that the themes are built from. Within each hue a lower number is lighter.
 */
val black = Color(0xFF000000)
val white = Color(0xFFFFFFFF)
/**
 * Alpha 0x00 makes this invisible whatever its RGB bytes hold.
 */
val transparent = Color(0x00000000)

/**
 * The grey scale runs from grey0, the lightest, to grey900. grey850 sits between the 800 and 900
 * steps.
 */
val grey0 = Color(0xFFF5F5F5)
val grey100 = Color(0xFFEDEDED)
val grey200 = Color(0xFFDADADA)
val grey300 = Color(0xFFC5C5C5)
val grey400 = Color(0xFFABABAB)
val grey500 = Color(0xFF6F6F6F)
val grey600 = Color(0xFF4D4D4D)
val grey700 = Color(0xFF373737)
val grey800 = Color(0xFF242424)
val grey850 = Color(0xFF1D1D1D)
val grey900 = Color(0xFF121212)

val green400 = Color(0xFF53D337)
val green600 = Color(0xFF32880C)
val green700 = Color(0xFF2A751A)

val red400 = Color(0xFFE9344A)
val red700 = Color(0xFFB81427)

val yellow400 = Color(0xFFF7D002)
val yellow700 = Color(0xFFF6B700)
val yellow900 = Color(0xFFB88A00)

val orange400 = Color(0xFFF3601B)
val orange700 = Color(0xFFC4450B)

val blue400 = Color(0xFF009FFD)
val blue700 = Color(0xFF076CDF)

val purple400 = Color(0xFF9263F3)
val purple700 = Color(0xFF6320EE)

val volt = Color(0xFFB1F114)
