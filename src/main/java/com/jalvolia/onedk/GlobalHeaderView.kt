/*
 * Renders the top header bar as a full-width 56dp row driven by state selected from
 * LocalTeamPageStore. Each rememberSelectedState call watches one field (title, login status, dark
 * mode, app name, the two partner URLs), so the header follows changes to those fields. A channel
 * changer always leads. It is followed by either the page title or the brand-partner area. The row
 * ends with either balance, bell and profile for logged-in users or a login button whose tap
 * dispatches to the same store.
 */
package com.jalvolia.onedk

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.onedk.balance.BalanceView
import com.jalvolia.onedk.branding.BrandPartnerView
import com.jalvolia.onedk.channelswitcher.AppName
import com.jalvolia.onedk.channelswitcher.ChannelChangerView
import com.jalvolia.onedk.channelswitcher.NotificationBell
import com.jalvolia.onedk.profile.ProfileView
import com.jalvolia.onedk.redux.rememberDispatch
import com.jalvolia.onedk.redux.rememberSelectedState
import com.jalvolia.onedk.style.grey900
import com.jalvolia.onedk.style.interBaseStyle
import com.jalvolia.onedk.style.white

/**
 * Shared title style: the Inter base style with semibold 14sp text on a 20sp line height, where
 * merge lets these values override the base.
 */
val titleTextStyle = interBaseStyle.merge(TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.W600,
    lineHeight = 20.sp
))

@Composable
fun GlobalHeaderView() {
    val coroutineScope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalTeamPageStore)
    // Each selector narrows the store state to one field, and every subscription shares the one
    // coroutine scope remembered above.
    val pageTitle by rememberSelectedState(LocalTeamPageStore, { it.pageTitle }, coroutineScope)
    val isUserLoggedIn by rememberSelectedState(LocalTeamPageStore, { it.userInfo.isLoggedIn }, coroutineScope)
    val isDarkMode by rememberSelectedState(LocalTeamPageStore, { it.isDarkMode }, coroutineScope)
    val appName by rememberSelectedState(LocalTeamPageStore, { it.channelSwitcherData.appName }, coroutineScope)
    val responsibleGamingURL by rememberSelectedState(
        LocalTeamPageStore, { it.userInfo.responsibleGamingURL }, coroutineScope
    )
    val brandPartnerAssetURL by rememberSelectedState(
        LocalTeamPageStore, { it.userInfo.brandPartnerAssetURL }, coroutineScope
    )
    // SB and CASINO headers get a transparent background so content behind them shows through,
    // while every other app name picks a solid color from dark mode.
    val backgroundColor = when (appName) {
        AppName.SB, AppName.CASINO -> Color.Transparent
        else -> if (isDarkMode) grey900 else white
    }
    val textColor = if (isDarkMode) white else grey900
    // True only when both partner URLs are empty, so a single non-empty URL is enough to replace
    // the title with BrandPartnerView.
    val noPartnerAssets = responsibleGamingURL.isEmpty() && brandPartnerAssetURL.isEmpty()

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(backgroundColor)
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(start = 16.dp)
        ) {
            ChannelChangerView()
        }
        // Example: title "Scores" with both URLs empty shows the title. A blank title, or any
        // partner URL, shows the partner view instead.
        if (pageTitle.isNotBlank() && noPartnerAssets) {
            // Weight 1 gives the title all width left after the fixed-size children, and text
            // beyond two lines is cut with an ellipsis.
            Text(
                pageTitle,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.weight(1f),
                style = titleTextStyle
            )
        } else {
            // The partner view and spacer split the leftover width 2 to 0.3, and fill = true makes
            // the partner view occupy its whole share.
            BrandPartnerView(modifier = Modifier.weight(2f, true))
            Spacer(modifier = Modifier.weight(.3f))
        }
        if (isUserLoggedIn) {
            BalanceView()
            NotificationBell()
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(end = 16.dp)
            ) {
                ProfileView()
            }
        } else {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(end = 16.dp)
            ) {
                // The tap handler only dispatches OnLoginTapped through the store's dispatch and
                // does no navigation itself.
                LoginButtonView(
                    onTapped = { dispatch(GlobalHeaderActions.OnLoginTapped) }
                )
            }
        }
    }
}
