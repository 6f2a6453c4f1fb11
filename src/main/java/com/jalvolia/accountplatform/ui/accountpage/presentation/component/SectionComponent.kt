/*
 * Renders one account-page section as a top-start column on the apBackground colour: the heading,
 * then either a gambling-info block or a small spacer, then the menu list, then a larger trailing
 * spacer. The heading colour and background come from dkColors, and each part is drawn by another
 * component function in the same package.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalvolia.accountplatform.R
import com.jalvolia.accountplatform.ui.accountpage.data.model.MenuItemModel
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors

@Composable
fun SectionComponent(
    sectionHeading: String,
    optionalSectionInfo: String? = null,
    @DrawableRes optionalSectionInfoIcon: Int? = null,
    menuItems: List<MenuItemModel>
) {
    Column(
        modifier = Modifier
            .background(dkColors.objects.apBackground)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeading(sectionHeading = sectionHeading, headingColor = dkColors.text.default)

        // The info block appears only when both optionalSectionInfo and optionalSectionInfoIcon
        // are non-null; with info set but a null icon, neither the block nor the spacer is drawn.
        if (optionalSectionInfo != null) {
            optionalSectionInfoIcon?.let {
                // optionalSectionInfo only switches the block on; its text and helpline link are
                // always read from string resources.
                SectionInfoComponent(
                    infoIcon = optionalSectionInfoIcon,
                    infoText = stringResource(id = R.string.default_gambling_info),
                    ctaLink = stringResource(id = R.string.default_helpline_number)
                )
            }
        } else {
            SpacerComponent()
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MenuListComponent(menuItems = menuItems)
        }
        SectionSpacerComponent()
    }


}

@Composable
@Preview
private fun SectionComponentPreview() {
    GamingTheme {
    }
}
