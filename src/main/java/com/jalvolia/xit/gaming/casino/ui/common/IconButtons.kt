/*
 * Draws small white circular icon buttons with grey900 icons: an info button fixed at 14dp and a
 * close button whose size defaults to 14dp. Both wrap a Material3 Button and pass clicks straight
 * to the caller's lambda, and a column shows them together.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.grey900

@Composable
fun InfoButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.size(14.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = grey900,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Icon(
            modifier = Modifier.wrapContentSize(),
            imageVector = Icons.Default.Info,
            contentDescription = null,
        )
    }
}

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    size: Dp = 14.dp,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.size(size),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = grey900,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Icon(
            modifier = Modifier.wrapContentSize(),
            imageVector = Icons.Default.Close,
            contentDescription = null,
        )
    }
}

@Composable
fun InfoButtonPreview() {
    // Stacks both buttons with a 5dp gap: a 14dp info button above a 24dp close button.
    Column(
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        InfoButton {}
        CloseButton(size = 24.dp) {}
    }
}
