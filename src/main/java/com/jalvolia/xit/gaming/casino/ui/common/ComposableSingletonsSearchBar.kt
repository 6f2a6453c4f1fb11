/*
 * Provides shared composable icons for a search bar, namely back, search and clear, each loading
 * its vector and label from app resources. The search icon appears twice, once as a plain
 * composable and once with a RowScope receiver, to fit both kinds of content slot.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.jalvolia.xit.gaming.casino.R

object ComposableSingletonsSearchBar {
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.baseline_arrow_back),
            contentDescription = stringResource(R.string.back),
            tint = Color.White
        )
    }

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-2`: @Composable() () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.magnifyingglass),
            contentDescription = stringResource(R.string.search),
            tint = Color.White
        )
    }

    /**
     * Places the plain search icon inside an IconButton, which gives it a touch target. It reads
     * `lambda-2` when it runs, not when the object is initialized.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-3`: @Composable() () -> Unit =
        { IconButton(onClick = { }) { `lambda-2`() } }

    /**
     * This is the only icon here whose tint comes from a color resource instead of fixed white, so
     * its color follows resource configuration.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-4`: @Composable() () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.clear_icon),
            contentDescription = stringResource(R.string.clear),
            tint = colorResource(id = R.color.clear_icon_color)
        )
    }

    /**
     * Same icon as `lambda-2`, but usable where row-scoped content is required.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.magnifyingglass),
            contentDescription = stringResource(R.string.search),
            tint = Color.White
        )
    }
}
