/*
 * Draws a 32dp tappable icon for the app channel held in the team page store. The app name comes
 * from a selected-state subscription on LocalTeamPageStore, so the icon redraws when
 * channelSwitcherData.appName changes. A tap only dispatches OnChannelSwitcherTapped to that same
 * store. The view never sets the app itself.
 */
package com.jalvolia.onedk.channelswitcher

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalvolia.onedk.GlobalHeaderActions
import com.jalvolia.onedk.R
import com.jalvolia.onedk.LocalTeamPageStore
import com.jalvolia.onedk.redux.rememberDispatch
import com.jalvolia.onedk.redux.rememberSelectedState

/**
 * Maps each app that has its own icon to a drawable. UNKNOWN has no entry, so a lookup for it
 * returns null.
 */
private val appToImageMap = mapOf(
  AppName.SB to R.drawable.sb,
  AppName.DFS to R.drawable.dfs,
  AppName.CASHPICKS to R.drawable.cashpicks,
  AppName.CASINO to R.drawable.casino
)

@Composable
fun ChannelChangerView() {
  val coroutineScope = rememberCoroutineScope()
  val dispatch = rememberDispatch(LocalTeamPageStore)
  // The selector takes only the app name from the store state. The coroutine scope remembered
  // above is passed to the subscription.
  val appName by
    rememberSelectedState(LocalTeamPageStore, { it.channelSwitcherData.appName }, coroutineScope)

  Box(
    modifier = Modifier
      .size(32.dp)
      .clickable {
        dispatch(GlobalHeaderActions.OnChannelSwitcherTapped)
      }
  ) {
    // Unknown apps fall back to the DFS icon
    val imageResource = appToImageMap[appName] ?: R.drawable.dfs
    // BlendMode.DstIn keeps the drawable's own colors and uses the tint only as an alpha mask, so
    // an opaque theme color leaves the icon unchanged.
    Image(
      painter = painterResource(id = imageResource),
      contentDescription = null,
      modifier = Modifier
        .size(32.dp)
        .background(Color.Transparent)
        .clip(RoundedCornerShape(12.dp)),
      colorFilter = ColorFilter.tint(
        MaterialTheme.colorScheme.onBackground,
        BlendMode.DstIn
      ),
    )
  }
}
