/*
 * Renders promotions as rounded cards, in a horizontal pager when there are several.
 * InlinePromotions builds the pager, and each page passes its model to the model overload of
 * InlinePromotion. That overload forwards the model's fields to the parameter overload, which
 * draws the card. The card shows an icon, a description of up to two lines and, when button text
 * is given, a call-to-action pill whose async state follows the opt-in status.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.promotions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.ui.common.AsyncButtonState
import com.jalvolia.xit.gaming.core.ui.common.ButtonSize
import com.jalvolia.xit.gaming.core.ui.common.ButtonType
import com.jalvolia.xit.gaming.core.ui.common.DkButton
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.promotions.InlinePromotionModel
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.bounceClick
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview

@Composable
fun InlinePromotions(
    models: List<InlinePromotionModel>,
    modifier: Modifier = Modifier,
) {
    // The page count is a lambda the pager reads, so it follows models.size. An empty list yields
    // a pager with no pages.
    val state = rememberPagerState(pageCount = { models.size })
    // With zero or one promotion, the single page takes the full width. With more, a custom size
    // leaves room for the neighbouring page.
    val pageSize =
        if (models.size <= 1) PageSize.Fill else
            object : PageSize {
                // Narrower pages so the neighbouring promotion peeks in
                override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
                    // Each page is the available space minus four page spacings. For example,
                    // 360px available with 16px spacing gives 360 − 64 = 296px, leaving a strip
                    // for the next card.
                    return availableSpace - (pageSpacing * 4)
                }
            }
        // The 16dp horizontal content padding insets the first and last cards from the screen
        // edge. The 8dp spacing is what the custom page size subtracts four times.
        HorizontalPager(
            modifier = modifier,
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            pageSize = pageSize,
            pageSpacing = 8.dp,
        ) { page ->
            val model = models[page]
            // The page index is in range because pageCount is derived from the same list.
            InlinePromotion(model)
        }
}

@Composable
fun InlinePromotion(
    model: InlinePromotionModel,
    modifier: Modifier = Modifier,
) {
    // When the model has no opt-in status to pass, the parameter overload defaults to NotOptedIn.
    InlinePromotion(
        description = model.description,
        ctaButtonText = model.ctaButtonText,
        clickAction = model.clickAction,
        ctaClickAction = model.ctaClickAction,
        modifier = modifier,
        optInStatus = model.optInStatus,
    )
}

@Composable
fun InlinePromotion(
    description: String,
    ctaButtonText: String?,
    clickAction: () -> Unit,
    ctaClickAction: () -> Unit,
    modifier: Modifier = Modifier,
    optInStatus: OptInStatus = OptInStatus.NotOptedIn,
){
    // Modifier order matters here. The card is at least 56dp tall and grows to its tallest child's
    // intrinsic height. Clipping before the background rounds the fill, and padding after the
    // background keeps the fill under the padded area.
    Box(
        modifier = modifier
            .bounceClick { clickAction() }
            .clip(RoundedCornerShape(16.dp))
            .heightIn(min = 56.dp)
            .height(IntrinsicSize.Max)
            .background(dkColors.objects.inlinePromo)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        // Filling the box lets the row use the full intrinsic height, so the icon, text and button
        // centre vertically against each other.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_promotion),
                contentDescription = "Promotion",
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(dkColors.objects.inlinePromoIcon),
            )
            // Weight 1 gives the text only the width left after the icon and button. A long
            // description therefore ellipsizes after two lines instead of pushing the button off
            // the card.
            Text(
                text = description,
                modifier = Modifier.weight(1f),
                color = dkColors.text.inlinePromo,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = regularTypography.body3,
            )
            // A null ctaButtonText omits the button entirely, and the description then takes its
            // space.
            if (ctaButtonText != null) {
                // The when has no else branch, so each OptInStatus value maps to exactly one
                // button state.
                val state = when (optInStatus) {
                    OptInStatus.NotOptedIn -> AsyncButtonState.Default
                    OptInStatus.OptingIn -> AsyncButtonState.Loading
                    OptInStatus.OptedIn -> AsyncButtonState.Success
                }
                // Intrinsic max width sizes the pill to its full title, so the label is not
                // squeezed by the weighted text.
                DkButton(
                    clickAction = ctaClickAction,
                    title = ctaButtonText,
                    modifier = Modifier.width(IntrinsicSize.Max),
                    type = ButtonType.Pill,
                    size = ButtonSize.Small,
                    asyncButtonState = state,
                )
            }
        }
    }
}

@ThemedPreview
@Composable
fun InlinePromotionsPreview() {
    GamingTheme {

    }
}
