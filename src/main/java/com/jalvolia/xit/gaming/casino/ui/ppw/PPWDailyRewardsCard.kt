/*
 * Shows a daily-rewards promo card in two layers. The stateful overload reads the view model's
 * store state and passes its fields to the stateless overload. Clicks go back to the store as a
 * redeem action. The stateless overload places the title and description inside PPWCard. The
 * preview drives the stateless overload with fixed values, so it needs no view model.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.DailyRewardActions
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWDailyRewardsViewModel

private val titleStyle =
    TextStyle(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 20.sp
    )

/**
 * Line height equals font size, so a multi-line description, such as one with an embedded newline
 * as in the preview, stays compact.
 */
private val subTitleStyle =
    TextStyle(
        color = Color.White,
        fontSize = 10.sp,
        lineHeight = 10.sp,
    )

/**
 * Because model comes before modifier and has a default, a caller passing only a modifier must
 * name the argument.
 */
@Composable
fun PPWDailyRewardsCard(
    model: PPWDailyRewardsViewModel = viewModel(),
    modifier: Modifier = Modifier,
) {

    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // card with the latest headline, description and image sources.
    val modelState by model.store.stateFlow.collectAsStateWithLifecycle()
    PPWDailyRewardsCard(
        title = modelState.headline,
        description = modelState.description,
        onCardClicked = { model.store.dispatch(DailyRewardActions.ClickRedeemButton) },
        backgroundImageSource = modelState.backgroundImageSource,
        rewardsIconSource = modelState.rewardsIconSource,
        modifier = modifier,
    )
}

@Composable
fun PPWDailyRewardsCard(
    title: String,
    description: String,
    onCardClicked: () -> Unit,
    backgroundImageSource: String?,
    rewardsIconSource: String?,
    modifier: Modifier = Modifier,
) {
    // Both image sources may be null.
    PPWCard(
        modifier = modifier,
        iconImageSource = rewardsIconSource,
        backgroundImageSource = backgroundImageSource,
        onCardClicked = onCardClicked,
        rowPaddingHorizontal = 8,
    ) {
        // Adds 12 dp of horizontal gap before the text column inside the card's content.
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Text(title, style = titleStyle)
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                description,
                style = subTitleStyle,
                textAlign = TextAlign.Start,
            )
            // Keeps 6 dp below the description inside the column.
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

@Composable
@Preview
fun PPWDailyRewardsPreview() {
    PPWDailyRewardsCard(
        title = "Spin The Wheel!",
        description = "Play now for a chance to win up \nto 500 Crowns!",
        onCardClicked = {},
        backgroundImageSource = """https://assets.example/static/assets/daily-reward/native-ppw-v2-background.png""",
        rewardsIconSource = """https://assets.example/static/assets/daily-reward/native-ppw-v2-icon.png""",
    )
}
