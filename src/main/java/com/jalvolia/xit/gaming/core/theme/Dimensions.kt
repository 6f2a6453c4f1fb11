/*
 * Defines the theme's fixed sizes in Compose units: a spacing scale held in one Dimensions
 * instance, plus top-level text sizes, line spacings and sizing values that callers use directly.
 */
package com.jalvolia.xit.gaming.core.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The spacing steps of the theme, from none to the largest.
 */
data class Dimensions(
    val none: Dp,
    val xxx_small: Dp,
    val xx_small: Dp,
    val x_small: Dp,
    val small: Dp,
    val medium: Dp,
    val large: Dp,
    val xl: Dp,
    val xxl: Dp,
    val scale_160: Dp = 160.dp,
)

/**
 * Arguments are positional, so their order must follow the constructor: 0.dp maps to none through
 * 40.dp to xxl, and scale_160 keeps its 160.dp default.
 */
val spacingDimensions = Dimensions(
    0.dp,
    2.dp,
    4.dp,
    8.dp,
    12.dp,
    16.dp,
    24.dp,
    32.dp,
    40.dp
)

/**
 * Text sizes use sp, which Compose scales with the user's font size setting, unlike the dp values.
 */
val text_size_10 = 10.sp
val text_size_12 = 12.sp
val text_size_14 = 14.sp
val text_size_16 = 16.sp
val text_size_18 = 18.sp
val text_size_20 = 20.sp
val text_size_22 = 22.sp
val text_size_24 = 24.sp
val text_size_32 = 32.sp

val line_spacing_0 = 0.sp
val line_spacing_1 = 1.sp
val line_spacing_2 = 2.sp
val line_spacing_3 = 3.sp

val sizing_dimen_10 = 10.dp
val sizing_dimen_20 = 20.dp
val sizing_dimen_24 = 24.dp
val sizing_dimen_26 = 26.dp
val sizing_dimen_28 = 28.dp
val sizing_dimen_32 = 32.dp
val sizing_dimen_34 = 34.dp
val sizing_dimen_36 = 36.dp
val sizing_dimen_40 = 40.dp
val sizing_dimen_42 = 42.dp
val sizing_dimen_48 = 48.dp
val sizing_dimen_50 = 50.dp
val sizing_dimen_70 = 70.dp
val sizing_dimen_100 = 100.dp
val sizing_dimen_110 = 110.dp
val sizing_dimen_200 = 200.dp
val sizing_dimen_300 = 300.dp
