package com.jalvolia.accountplatform.ui.accountpage

import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.padding_dimen_16
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_60

/**
 * The collapsed header (progress 0): a bar of sizing_dimen_60 with the back icon, the profile name and the settings
 * icon in a row, the profile image hidden, and the body below.
 */
internal object AccountPageStartConstraints : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            val header = createRefFor("header")
            constrain(header) {
                width = Dimension.matchParent
                height = Dimension.value(sizing_dimen_60)
                top.linkTo(parent.top)
            }
            constrain(createRefFor("back_icon")) {
                start.linkTo(header.start, margin = padding_dimen_16)
                centerVerticallyTo(header)
            }
            constrain(createRefFor("settings_icon")) {
                end.linkTo(header.end, margin = padding_dimen_16)
                centerVerticallyTo(header)
            }
            constrain(createRefFor("profile_name")) {
                centerTo(header)
            }
            constrain(createRefFor("profile_image")) {
                centerHorizontallyTo(header)
                top.linkTo(header.top)
                visibility = Visibility.Gone
            }
            constrain(createRefFor("body"), HeaderBelowConstraints(header))
        }
    }
}

/**
 * The expanded header (progress 1): sizing_dimen_150 high, the icons at its top corners, the profile image over the
 * profile name at its bottom, and the body below.
 */
internal object AccountPageEndConstraints : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            val header = createRefFor("header")
            val profileName = createRefFor("profile_name")
            constrain(header, EndFillConstraints)
            constrain(createRefFor("back_icon")) {
                start.linkTo(header.start, margin = padding_dimen_16)
                top.linkTo(header.top, margin = padding_dimen_16)
            }
            constrain(createRefFor("settings_icon")) {
                end.linkTo(header.end, margin = padding_dimen_16)
                top.linkTo(header.top, margin = padding_dimen_16)
            }
            constrain(profileName, BottomToHeaderConstraints(header))
            constrain(createRefFor("profile_image"), ProfileNameConstraints(header, profileName))
            constrain(createRefFor("body"), HeaderBelowConstraints(header))
        }
    }
}

internal val startConstraints: ConstraintSet = getStartConstraints()

internal val endConstraints: ConstraintSet = getEndConstraints()
