package com.jalvolia.onedk.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.onedk.R
import kotlin.math.max
import kotlin.math.min

val Inter = FontFamily(
    Font(R.font.inter_semibold),
)

val interBaseStyle = TextStyle(
    fontFamily = Inter,
)

/**
 * Cancels the system fontScale, then reapplies it clamped to 1–1.2. For example, 16 at fontScale
 * 1.5 gives 12.8sp, which renders like 19.2sp.
 */
val Int.clampScaledSp: TextUnit
    @Composable
    get() = (this.toFloat() / LocalDensity.current.fontScale)
        .times(min(max(LocalDensity.current.fontScale, 1f), 1.2f))
        .sp

/**
 * The size that the same number of [clampScaledSp] renders at: it grows with the font scale,
 * clamped to 1–1.2. For example, 16 at fontScale 1.5 gives 19.2dp, at any display density.
 */
val Int.clampScaledDp: Dp
    @Composable
    get() = this.toFloat()
        .times(min(max(LocalDensity.current.fontScale, 1f), 1.2f))
        .dp
