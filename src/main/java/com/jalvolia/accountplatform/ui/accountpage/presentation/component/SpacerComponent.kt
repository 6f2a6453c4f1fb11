/*
 * Supplies the two fixed gaps used by SectionComponent, which differ only in their padding
 * dimension.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.padding_dimen_12
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.padding_dimen_8

/**
 * Composable function for adding spacing around a component
 *
 */
@Composable
fun SectionSpacerComponent() {
    // Padding on an empty Spacer makes it twice the dimension on each axis, so this gap is two
    // padding_dimen_12 high.
    Spacer(modifier = Modifier.padding(padding_dimen_12))
}

@Composable
fun SpacerComponent() {
    Spacer(modifier = Modifier.padding(padding_dimen_8))
}
