/*
 * Adapts ProgressiveParlay to a slot that takes a TabItem, ignoring that item.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem

internal val `lambda-1`: @Composable (TabItem) -> Unit =
    @Composable { _ -> ProgressiveParlay() }
