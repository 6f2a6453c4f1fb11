/*
 * Shared casino text styles, each merging white bold text at a fixed size and line height onto the
 * core regular base style.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.core.theme.regularBaseStyle

/**
 * Merged values override the base's: 10sp text on 12sp lines.
 */
val tagTextStyle = regularBaseStyle.merge(
    TextStyle(
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 12.sp
    )
)

/**
 * Larger variant: 20sp text on 28sp lines.
 */
val widgetLabelStyle = regularBaseStyle.merge(
    TextStyle(
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 28.sp
    )
)
