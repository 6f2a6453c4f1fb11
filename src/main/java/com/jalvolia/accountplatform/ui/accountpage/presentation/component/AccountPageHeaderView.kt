/*
 * Draws a collapsing account-page header with MotionLayout, moving its children between
 * startConstraints and endConstraints as the progress value changes. Login state sets the
 * progress, the name text and the background height, and decides whether the settings icon and
 * profile image are composed at all. Each child is paired with its constraints by a layoutId
 * string, and the caller's rootContent is laid out inside the same motion scene. The two previews
 * show the logged-in and logged-out states inside GamingTheme.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.layoutId

import com.jalvolia.accountplatform.R
import com.jalvolia.accountplatform.ui.accountpage.endConstraints
import com.jalvolia.accountplatform.ui.accountpage.startConstraints
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.interTypography
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_150
import com.jalvolia.xit.gaming.core.theme.sizing_dimen_24
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_60

/**
 * MotionLayout is an experimental constraintlayout-compose API, so the opt-in is required.
 * headerProgress is passed to MotionLayout, where 0f is the start constraint set and 1f the end
 * one, so 0.5f while logged in places the header halfway between them.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun AccountPageHeaderView(
    rootContent: @Composable () -> Unit,
    headerProgress: Float,
    isLoggedIn: Boolean
) {
    // The header stays collapsed while logged out
    val progress = if (isLoggedIn) headerProgress else 0f
    // Logged in shows the username resource, and logged out shows the generic profile label in the
    // same "profile_name" slot.
    val profileName = if (isLoggedIn) stringResource(R.string.dummy_username) else stringResource(R.string.profile)
    // The logged-in background uses the taller dimen so there is room for the profile image
    // composed below.
    val backgroundHeight = if (isLoggedIn) sizing_dimen_150 else sizing_dimen_60

    // The layoutId strings below are the keys MotionLayout uses to look up each child in both
    // constraint sets, so renaming one means changing the matching id in startConstraints and
    // endConstraints as well.
    MotionLayout(
        modifier = Modifier.fillMaxSize(),
        start = startConstraints,
        end = endConstraints,
        progress = progress
    ) {
        // rootContent is composed first, so the header children that follow are drawn on top of
        // it.
        rootContent()

        // 배경
        Box(
            modifier = Modifier
                .layoutId("header")
                .fillMaxWidth()
                .height(backgroundHeight)
                .background(dkColors.objects.apBackground)
        )

        // 뒤로가기 아이콘 버튼
        IconButton(
            onClick = {},
            modifier = Modifier
                .layoutId("back_icon")
                .height(sizing_dimen_24)
                .width(sizing_dimen_24),
            content = {
                Icon(
                    painter = painterResource(R.drawable.baseline_east_24),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier
                        .scale(scaleX = -1f, scaleY = 1f),
                    tint = dkColors.text.default
                )
            }
        )

        // When logged out these two children are not composed, so any constraints for
        // "settings_icon" and "profile_image" have no view to place.
        if (isLoggedIn) {
            // 세팅 아이콘 버튼
            IconButton(
                onClick = {},
                modifier = Modifier
                    .layoutId("settings_icon")
                    .height(sizing_dimen_24)
                    .width(sizing_dimen_24),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.baseline_settings_24),
                        contentDescription = stringResource(R.string.settings),
                        tint = dkColors.text.default
                    )
                }
            )

            // 프로필 이미지
            Image(
                painter = painterResource(id = R.drawable.dummy_profile),
                contentDescription = stringResource(R.string.profile),
                modifier = Modifier.layoutId("profile_image")
            )
        }

        // 프로필 이름
        Text(
            text = profileName,
            modifier = Modifier.layoutId("profile_name"),
            color = dkColors.text.default,
            overflow = TextOverflow.Ellipsis,
            style = interTypography.body1
        )
    }
}

/**
 * Uses progress 1f while logged in, so it renders the end constraint set with the tall background
 * and profile image.
 */
@Preview
@Composable
fun APHeaderPreviewExpanded() {
    // The theme wrapper is needed so the header is previewed with the app's theme applied.
    GamingTheme {
        AccountPageHeaderView(
            rootContent = {},
            headerProgress = 1f,
            isLoggedIn = true
        )
    }
}

/**
 * The logged-out preview would render collapsed with any headerProgress value, since progress is
 * forced to 0.
 */
@Preview
@Composable
fun APHeaderPreviewCollapsed() {
    GamingTheme {
        AccountPageHeaderView(
            rootContent = {},
            headerProgress = 0f,
            isLoggedIn = false
        )
    }
}
