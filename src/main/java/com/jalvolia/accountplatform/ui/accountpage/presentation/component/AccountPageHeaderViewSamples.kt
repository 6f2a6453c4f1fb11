/*
 * Holds composable lambdas for the account page header: back and edit icon images, and two full
 * AccountPageHeaderView renders for a logged-out user. Both icons take their tint from
 * dkColors.objects.iconAccountPage and their content description from string resources. The header
 * renders differ only in headerProgress, and each passes a body Box tagged with the layout id
 * "body".
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.layoutId
import com.jalvolia.accountplatform.R
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors

internal object AccountPageHeaderViewSamples {
    val lambda1: @Composable() () -> Unit = @Composable {
        // The string passed second is the image's content description, which accessibility
        // services read aloud.
        Image(
            painterResource(R.drawable.ic_arrow_left),
            stringResource(R.string.back),
            colorFilter = ColorFilter.tint(dkColors.objects.iconAccountPage)
        )
    }

    val lambda2: @Composable() () -> Unit = @Composable {
        Image(
            painterResource(R.drawable.profile_edit),
            stringResource(R.string.edit),
            colorFilter = ColorFilter.tint(dkColors.objects.iconAccountPage)
        )
    }

    val lambda4: @Composable() () -> Unit = @Composable {
        // The "body" id comes from the constraintlayout.compose layoutId modifier, which lets a
        // ConstraintLayout parent match this Box by that name; 1f is one end of the progress
        // range.
        AccountPageHeaderView(
            rootContent = {
                Box(
                    Modifier.layoutId("body").fillMaxWidth().background(dkColors.objects.apBackground)
                )
            },
            headerProgress = 1f,
            isLoggedIn = false
        )
    }

    /**
     * Matches lambda4 except headerProgress is 0f, so the pair previews both progress ends.
     */
    val lambda6: @Composable() () -> Unit = @Composable {
        AccountPageHeaderView(
            rootContent = {
                Box(
                    Modifier.layoutId("body").fillMaxWidth().background(dkColors.objects.apBackground)
                )
            },
            headerProgress = 0f,
            isLoggedIn = false
        )
    }
}
