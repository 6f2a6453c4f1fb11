/*
 * Renders a rounded green "Log In" button in Compose, with its whole row clickable, and shows a
 * profile view in front of it only for some apps. The selected app name comes from the team page
 * store through LocalTeamPageStore and rememberSelectedState. The preview composables supply mock
 * stores built for dark and light mode.
 */
package com.jalvolia.onedk

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.onedk.channelswitcher.AppName
import com.jalvolia.onedk.profile.ProfileView
import com.jalvolia.onedk.redux.StoreProvider
import com.jalvolia.onedk.redux.rememberSelectedState
import com.jalvolia.onedk.style.green400

val textStyle = TextStyle(
    color = Color.Black,
    fontSize = 14.sp,
    fontWeight = FontWeight.W600,
    lineHeight = 20.sp,
)

@Composable
fun LoginButtonView(onTapped: (() -> Unit)?) {
    val scope = rememberCoroutineScope()
    // Only the channel switcher's app name is selected from the store, and it is read as
    // channelsState.value inside the row.
    val channelsState = rememberSelectedState(LocalTeamPageStore, { it.channelSwitcherData.appName }, scope)
    // Keyed on onTapped, so the same lambda is kept across recompositions until the callback
    // changes; a null onTapped makes taps do nothing.
    val onClick: () -> Unit = remember(onTapped) { { onTapped?.invoke() } }
    val clickable = Modifier.clickable(onClick = onClick)
    val clip = clickable.clip(RoundedCornerShape(12.dp))
    Row(
        modifier = clip,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        val app = channelsState.value
        // For example, with AppName.SB the profile view sits left of the button, 8 dp apart; any
        // other app shows the button alone.
        if (app == AppName.SB || app == AppName.CASINO || app == AppName.CASHPICKS) {
            ProfileView()
        }

        // The 12 dp corner radius matches the row's clip shape.
        Box(
            modifier = Modifier.background(
                color = green400,
                shape = RoundedCornerShape(12.dp)
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 22.dp, vertical = 6.dp),
            ) {
                Text(
                    "Log In",
                    style = textStyle
                )
            }
        }
    }
}

@Preview
@Composable
fun Preview() {
    Column {
        // Passing true then false stacks the dark-mode and light-mode variants in one column.
        PreviewImpl(true)
        PreviewImpl(false)
    }
}

@Composable
fun PreviewImpl(isDarkMode: Boolean) {
    // Provides a mock store, built with the given dark-mode flag, under LocalTeamPageStore.
    StoreProvider(
        LocalTeamPageStore,
        GlobalHeaderViewModel.mock(isDarkMode = isDarkMode).store
    ) {

    }
}
