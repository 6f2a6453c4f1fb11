/*
 * Keeps two shared row-scoped composable lambdas: one shows an "i" label in grey900 using
 * tagTextStyle, the other shows a rounded close icon.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.core.theme.grey900

object ComposableSingletonsIconButtons {
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable RowScope.() -> Unit =
        { Text("i", color = grey900, style = tagTextStyle) }

    /**
     * The RowScope receiver lets this be passed directly as a button's content.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-2`: @Composable RowScope.() -> Unit =
        { Icon(imageVector = Icons.Rounded.Close, contentDescription = "Close Button") }
}
