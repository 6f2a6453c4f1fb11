/*
 * Shows a row of up to two remote images whose URLs and theme flag come from the team page store:
 * a tappable responsible-gaming badge and a theme-tinted brand partner logo. Three selectors on
 * LocalTeamPageStore supply the values, and a tap on the badge is dispatched back to the same
 * store as GlobalHeaderActions.OnResponsibleGamingTapped. The preview builds mock view models for
 * dark and light themes and provides their store so the view renders against them.
 */
package com.jalvolia.onedk.branding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalvolia.onedk.GlobalHeaderActions
import com.jalvolia.onedk.GlobalHeaderViewModel
import com.jalvolia.onedk.LocalTeamPageStore
import com.jalvolia.onedk.profile.UserInfo
import com.jalvolia.onedk.redux.StoreProvider
import com.jalvolia.onedk.redux.rememberDispatch
import com.jalvolia.onedk.redux.rememberSelectedState
import com.jalvolia.onedk.style.grey900
import com.jalvolia.onedk.style.white

@Composable
internal fun BrandPartnerView(modifier: Modifier = Modifier) {
    // Compose cancels this scope when the view leaves the composition; the same scope is handed to
    // all three selectors below.
    val scope = rememberCoroutineScope()
    val brandPartnerAssetURL = rememberSelectedState(LocalTeamPageStore, { state -> state.userInfo.brandPartnerAssetURL }, scope)
    val responsibleGamingURL = rememberSelectedState(LocalTeamPageStore, { state -> state.userInfo.responsibleGamingURL }, scope)
    val isDarkMode = rememberSelectedState(LocalTeamPageStore, { state -> state.isDarkMode }, scope)

    val headerDispatch = rememberDispatch(LocalTeamPageStore)
    Row(
        modifier = modifier.background(Color.Transparent),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A blank or whitespace-only URL drops the badge from the row entirely. The two images are
        // checked independently, so the row may hold both, one or neither.
        if (responsibleGamingURL.value.isNotBlank()) {
            // The clickable comes after padding, so only the image area inside the padding reacts
            // to taps.
            AsyncImage(
                model = responsibleGamingURL.value,
                contentDescription = "RG",
                modifier = Modifier.background(Color.Transparent).padding(horizontal = 4.dp, vertical = 1.dp)
                    .clickable { headerDispatch(GlobalHeaderActions.OnResponsibleGamingTapped) },
                contentScale = ContentScale.Fit,
            )
        }
        if (brandPartnerAssetURL.value.isNotBlank()) {
            // Tint the partner logo so it stays visible against the current theme
            val tintColor = if (isDarkMode.value) Color.White else Color.Black
            // Only the partner logo is tinted. ColorFilter.tint uses SrcIn by default, so a
            // multicolour logo renders as a single-colour silhouette that keeps its alpha.
            AsyncImage(
                model = brandPartnerAssetURL.value,
                contentDescription = "branding partner",
                modifier = Modifier.background(Color.Transparent)
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(tintColor),
            )
        }
    }
}

@Preview
@Composable
fun Preview(
) {
    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Dark is rendered first and light second, stacked top to bottom.
        Preview1(true)
        Preview1(false)
    }
}

@Composable
fun Preview1(isDarkMode: Boolean) {
    // The fixed 102dp height and centre alignment frame the Row, which sets no height of its own.
    Box(
        modifier = Modifier
            .background(if (isDarkMode) grey900 else white)
            .height(102.dp)
            .padding(6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Only brandPartnerAssetURL is set on UserInfo, so the preview targets the tinted logo
        // under each theme.
        val viewModel = GlobalHeaderViewModel.mock(
            userInfo = UserInfo(brandPartnerAssetURL = "https://cdn.example/static/assets/US-PA-CS/footer/partner-logo.png"),
            isDarkMode = isDarkMode,
        )
        // Binding the mock store to LocalTeamPageStore is what lets the view's selectors read the
        // preview data.
        StoreProvider(LocalTeamPageStore, viewModel.store) {
            BrandPartnerView()
        }
    }
}
