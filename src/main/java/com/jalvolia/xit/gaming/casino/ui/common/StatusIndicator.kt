/*
 * Draws a small pill-shaped status badge, with a colored dot and a short label on a translucent
 * black background. The two-argument composable builds one badge using the shared text style, and
 * the no-argument overload stacks three fixed badges to show the green and red variants.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvolia.xit.gaming.core.theme.green400
import com.jalvolia.xit.gaming.core.theme.red400
import com.jalvolia.xit.gaming.core.theme.regularBaseStyle

/**
 * Merging keeps the base style's other attributes and overrides only the color, size, weight and
 * line height; the 16.sp line height equals the 16.dp badge height at a font scale of 1.
 */
val statusIndicatorTextStyle = regularBaseStyle.merge(
    TextStyle(
        color = Color.White,
        fontSize = 8.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 16.sp
    )
)


@Composable
fun StatusIndicator(label: String, statusColor: Color) {
    // Modifier order matters here: clipping before the background rounds the fill, and padding
    // comes last, so the 8.dp inset falls inside the fill.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .height(16.dp)
            .background(Color.Black.copy(alpha = 0.6f))
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligning the row to Center overrides the box's TopStart alignment, so the dot and label
        // sit centered in the 16.dp height.
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // circle indicator
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(6.dp)
                    .background(statusColor)
                    .padding(vertical = 5.dp)
            )

            Text(
                text = label,
                style = statusIndicatorTextStyle
            )
        }
    }
}

@Composable
fun StatusIndicator() {
    // The labels are fixed, two states share green, and only Inactive uses red.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        StatusIndicator(label = "Active", statusColor = green400)
        StatusIndicator(label = "Ready to Redeem", statusColor = green400)
        StatusIndicator(label = "Inactive", statusColor = red400)
    }
}
