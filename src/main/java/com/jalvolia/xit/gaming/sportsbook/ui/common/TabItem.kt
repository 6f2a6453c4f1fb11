/*
 * Holds the data for one tab: its title, an optional id, image URL, icon and tag, click and init
 * callbacks, and optional composable content.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Deprecated(
    message = "This object will be a duplicate of Tabs in dk-gaming-common,  can continue to use this composable until we are implementing with native apps",
    replaceWith = ReplaceWith(
        "TabItem", "com.jalvolia.gaming.common.ui.TabItem"
    )
)
/**
 * Both callbacks default to no-ops. The content lambda is passed this TabItem, so it can read
 * contentArgs.
 */
data class TabItem(
    val id: String? = null,
    val title: String,
    val imageUrl: String? = null,
    val icon: Painter? = null,
    val tag: String? = null,
    val onClick: () -> Unit = {},
    val onInit: () -> Unit = {},
    val contentArgs: Any? = null,
    val content: @Composable ((TabItem) -> Unit)? = null
)
