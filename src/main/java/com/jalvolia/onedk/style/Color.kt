package com.jalvolia.onedk.style

import androidx.compose.ui.graphics.Color

/**
 * Black, white and Red are the plain Compose constants; Red is pure red, separate from the
 * Red0–Red900 scale.
 */
val Black = Color.Black
val white = Color.White
val Red = Color.Red

/**
 * Values are 0xAARRGGBB with FF alpha, so fully opaque. Within each hue a lower number is lighter:
 * Grey0 (F5F5F5) is lightest, grey900 (121212) darkest.
 */
val Grey0 = Color(0xFFF5F5F5)
val Grey100 = Color(0xFFEDEDED)
val Grey200 = Color(0xFFDADADA)
val Grey300 = Color(0xFFC5C5C5)
val Grey400 = Color(0xFFABABAB)
val Grey500 = Color(0xFF6F6F6F)
val Grey600 = Color(0xFF4D4D4D)
val Grey700 = Color(0xFF373737)
val Grey800 = Color(0xFF242424)
val Grey850 = Color(0xFF1D1D1D)
val grey900 = Color(0xFF121212)

val Orange0 = Color(0xFFFEF4EF)
val Orange400 = Color(0xFFF3601B)
val Orange600 = Color(0xFFD14606)
val Orange700 = Color(0xFFC4450B)
val Orange900 = Color(0xFF802D07)

val Green0 = Color(0xFFF1FBEE)
val Green300 = Color(0xFF7EDE68)
val green400 = Color(0xFF53D337)
val Green500 = Color(0xFF43B828)
val Green600 = Color(0xFF32880C)
val green700 = Color(0xFF2A751A)
val Green900 = Color(0xFF12320B)

val Blue0 = Color(0xFFEDF8FF)
val Blue400 = Color(0xFF009FFD)
val Blue700 = Color(0xFF076CDF)
val Blue900 = Color(0xFF003067)

val Yellow0 = Color(0xFFFFFBEB)
val Yellow400 = Color(0xFFF7D002)
val yellow700 = Color(0xFFF6B700)
val Yellow900 = Color(0xFFB88A00)

val Red0 = Color(0xFFFDEDEF)
val Red400 = Color(0xFFE9344A)
val Red600 = Color(0xFFCA162B)
val Red700 = Color(0xFFB81427)
val Red800 = Color(0xFF931020)
val Red900 = Color(0xFF6E0C18)

val Purple0 = Color(0xFFF7F4FE)
val Purple400 = Color(0xFF9263F3)
val Purple700 = Color(0xFF6320EE)
val Purple900 = Color(0xFF29086C)

val volt = Color(0xFFB1F114)
