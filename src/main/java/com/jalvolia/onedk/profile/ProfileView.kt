/*
 * Renders a 32dp tappable profile avatar that reads dark mode and user info from the team page
 * store and dispatches a profile-tapped action on click. A logged-out user is treated as having no
 * avatar and a successful location, so the loading and warning visuals appear only for logged-in
 * users. While location is loading, the avatar and its corner radius shrink and a rotating
 * rounded-rectangle outline is drawn around it. That outline is driven by an Animatable phase that
 * runs from 0 to 1 on repeat. A location warning adds a yellow border and an offset icon, and the
 * preview composables wrap the view in a mock store to show several combinations.
 */
package com.jalvolia.onedk.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalvolia.onedk.GlobalHeaderActions
import com.jalvolia.onedk.GlobalHeaderViewModel
import com.jalvolia.onedk.R
import com.jalvolia.onedk.LocalTeamPageStore
import com.jalvolia.onedk.redux.StoreProvider
import com.jalvolia.onedk.redux.rememberDispatch
import com.jalvolia.onedk.redux.rememberSelectedState
import com.jalvolia.onedk.style.grey900
import com.jalvolia.onedk.style.white
import com.jalvolia.onedk.style.yellow700

/**
 * Milliseconds for the linear shrink or grow of the avatar size, corner radius and placeholder
 * size whenever the loading state toggles.
 */
const val AVATAR_CINCH_ANIMATION_DURATION = 200
/**
 * Milliseconds for one pass of drawPhase from 0 to 1, which is one lap of the loading outline.
 */
const val ROTATION_ANIMATION_DURATION = 1000

@Composable
fun ProfileView() {
    val scope = rememberCoroutineScope()
    val dispatch = rememberDispatch(LocalTeamPageStore)
    val isDarkMode by rememberSelectedState(LocalTeamPageStore, { it.isDarkMode }, scope)
    val userInfo by rememberSelectedState(LocalTeamPageStore, { it.userInfo }, scope)
    // Forcing SUCCESS for logged-out users makes both isBadGeoLocation and isGeoLoading false.
    val geoLocationStatus = if (userInfo.isLoggedIn) userInfo.geolocationStatus else GeoLocationStatus.SUCCESS
    // An empty URL makes isNoAvatar true, so logged-out users get the tinted placeholder image.
    val avatarUrl = if (userInfo.isLoggedIn) userInfo.avatarUrl else ""
    val isBadGeoLocation = geoLocationStatus == GeoLocationStatus.WARNING
    val isGeoLoading = geoLocationStatus == GeoLocationStatus.LOADING
    val isNoAvatar = avatarUrl.isEmpty()
    // Remembered so the phase survives recomposition; its value is passed as rotationOffset to the
    // outline.
    val drawPhase = remember { Animatable(0f) }
    // When loading starts, the size animates from 32dp to 26dp over 200ms, leaving a 3dp gap on
    // each side inside the 32dp outline.
    val avatarSize = animateDpAsState(
        targetValue = if (isGeoLoading) 26.dp else 32.dp,
        animationSpec = tween(
            durationMillis = AVATAR_CINCH_ANIMATION_DURATION,
            easing = LinearEasing
        )
    )
    val avatarRadius = animateDpAsState(
        targetValue = if (isGeoLoading) 10.dp else 12.dp,
        animationSpec = tween(
            durationMillis = AVATAR_CINCH_ANIMATION_DURATION,
            easing = LinearEasing
        )
    )
    val noAvatarSize = animateDpAsState(
        targetValue = if (isGeoLoading) 18.dp else 20.dp,
        animationSpec = tween(
            durationMillis = AVATAR_CINCH_ANIMATION_DURATION,
            easing = LinearEasing
        )
    )

    // Keyed on isGeoLoading, so each toggle cancels the previous coroutine and starts this block
    // again.
    LaunchedEffect(isGeoLoading) {
        if (!isGeoLoading) {
            // Halts any running animation; the outline is not composed when not loading, so the
            // frozen value is unused.
            drawPhase.stop()
        } else {
            // Resetting to 0 makes every loading period start from the same position. The infinite
            // animateTo below never returns and ends only when the effect is cancelled.
            drawPhase.snapTo(0f)
            drawPhase.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(ROTATION_ANIMATION_DURATION, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }
    // requiredSize pins the area to 32dp whatever the parent allows. The warning-icon box fills
    // this area.
    BoxWithConstraints(
        modifier = Modifier
            .requiredSize(32.dp)
            .size(32.dp)
            .clickable(onClick = {
                dispatch(GlobalHeaderActions.OnProfileTapped)
            }),
        contentAlignment = Alignment.Center
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(avatarSize.value)
                    .clip(RoundedCornerShape(avatarRadius.value))
                    .background(
                        if (isDarkMode)
                            Color.White.copy(alpha = 0.08f)
                        else
                            Color.Black.copy(alpha = 0.08f)
                    )
                    .then(
                        if (isBadGeoLocation) {
                            // Uses a fixed 12dp radius rather than avatarRadius. Warning and
                            // loading are different statuses, so the avatar is at its full size
                            // whenever this border shows.
                            Modifier.border(
                                2.dp,
                                yellow700,
                                RoundedCornerShape(12.dp)
                            )
                        } else Modifier
                    ),
                contentAlignment = Alignment.Center
            ) {
                if (isNoAvatar) {
                    Image(
                        painter = painterResource(R.drawable.no_avatar),
                        contentDescription = null,
                        modifier = Modifier.size(noAvatarSize.value),
                        colorFilter = ColorFilter.tint(if (isDarkMode) Color.White else Color.Black)
                    )
                } else {
                    // Loads the remote URL into the rounded box, which clips it to the animated
                    // shape.
                    AsyncImage(
                        model = avatarUrl,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                    )
                }
            }

            // Reading drawPhase.value here recomposes the outline on every animation frame while
            // loading.
            if (isGeoLoading) {
                AnimatableRoundRectangle(
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp),
                    cornerRadius = 12.dp,
                    rotationOffset = drawPhase.value,
                    stokeWidth = 2.dp,
                    gap = 9.dp,
                    color = if (isDarkMode) Color.White else Color.Black
                )
            }
        }
        // Sits outside the inner Box, so it aligns to the whole 32dp area. TopEnd plus a 7dp x
        // offset pushes the 18dp icon partly past the right edge.
        if (isBadGeoLocation) {
            Box(
                modifier = Modifier.fillMaxSize()
                    .offset(x = 7.dp, y = 0.dp),
                contentAlignment = Alignment.TopEnd
            ) {
                // Non-animated warning icon
                Image(
                    painter = painterResource(R.drawable.no_location),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
            }
        }
    }
}

/**
 * Stacks four cases from top to bottom: warning with avatar in light mode, then success without
 * avatar in light mode, then warning without avatar in dark mode, then success without avatar in
 * dark mode.
 */
@Composable
fun Previews() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProfilePreview(GeoLocationStatus.WARNING, true, false)
        ProfilePreview(GeoLocationStatus.SUCCESS, false, false)
        ProfilePreview(GeoLocationStatus.WARNING, false, true)
        ProfilePreview(GeoLocationStatus.SUCCESS, false, true)
    }
}

/**
 * Paints a dark or light backdrop matching isDarkMode. The avatar flag chooses between a sample
 * URL and an empty string.
 */
@Composable
fun ProfilePreview(location: GeoLocationStatus, avatar: Boolean, isDarkMode: Boolean) {
    Box(
        modifier = Modifier
            .background(if (isDarkMode) grey900 else white)
            .padding(6.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // Supplies a mock store through LocalTeamPageStore so ProfileView reads preview state
        // instead of live state.
        StoreProvider(
            LocalTeamPageStore, GlobalHeaderViewModel.mock(
                userInfo = UserInfo(
                    avatarUrl =
                        if (avatar) "https://avatars.example/profile/test_user.jpeg" else "",
                    geolocationStatus = location
                ),
                isDarkMode = isDarkMode
            ).store
        ) {
            // Reads the mock state supplied by the enclosing StoreProvider.
            ProfileView()
        }
    }
}
