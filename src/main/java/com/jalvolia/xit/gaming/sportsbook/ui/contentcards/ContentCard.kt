/*
 * Renders a fixed-width sportsbook content card as a Compose layout. It stacks an optional
 * background image, a coloured tag, a column of title, description, selections, bet count and
 * odds, and an optional logo. The card's state lives in the `ContentCardModel` and a
 * `SelectionsViewModel`. Expansion works through callbacks: `isExpandedProvider` is passed down to
 * `SelectionColumn`, and `onExpanded` gets back a height that the caller must apply. A helper
 * shortens large bet counts to thousands, such as "2.5K".
 */
package com.jalvolia.xit.gaming.sportsbook.ui.contentcards

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.contentcards.ContentCardModel
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tag
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModel
import com.jalvolia.xit.gaming.sportsbook.ui.common.ThemedColor
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.common.SelectionsViewModel
import java.util.Locale

/**
 * Private spacing and height values, used as dp in this file.
 */
private const val CONTENT_CARD_SMALL_SPACING = 4
private const val CONTENT_CARD_MEDIUM_SPACING = 8
private const val CONTENT_CARD_SPACING = 12
private const val CONTENT_CARD_TEXT_PADDING = 48
private const val CONTENT_CARD_TITLE_HEIGHT = 18
private const val CONTENT_CARD_TRENDING_HEIGHT = 18
private const val CONTENT_CARD_SELECTION_HEIGHT = 20

/**
 * These public card dimensions are in dp; `CONTENT_CARD_HEIGHT` is also the base for the expanded
 * height.
 */
const val CONTENT_CARD_CORNER_RADIUS = 16
const val CONTENT_CARD_PADDING = 12
const val CONTENT_CARD_HEIGHT = 258
const val CONTENT_CARD_WIDTH = 292

/**
 * `zoneKey` and `widgetPage` default to empty and are only passed on to
 * `ContentCardOddsComponent`.
 */
@Composable
fun ContentCard(
    model: ContentCardModel,
    viewModel: SelectionsViewModel,
    isExpandedProvider: () -> Boolean,
    onExpanded: (newHeight: Int) -> Unit,
    zoneKey: String = "",
    widgetPage: String = ""
) {
    // `parseColor` throws `IllegalArgumentException` for a string it can't parse; in that case the
    // error is logged and the theme's active colour is used instead of failing the composition.
    val tagColor = try {
        Color(android.graphics.Color.parseColor(model.tagColor))
    } catch (e: IllegalArgumentException) {
        Log.e("content card", e.message ?: "tag color parsing error")
        dkColors.objects.active
    }
    // Counts the selections beyond the collapsed limit, plus one. For example, with 5 selections
    // and a limit of 3 it gives 3. It is negative when the list has fewer than the limit minus
    // one.
    val numExtraSelections = model.selections.size - MAX_SELECTIONS_COLLAPSED + 1

    // The border is drawn before `clip`, so it follows the rounded corners; the content inside is
    // clipped to the same shape.
    Box(
        modifier = Modifier
            .width(CONTENT_CARD_WIDTH.dp)
            .fillMaxHeight()
            .border(
                1.dp,
                dkColors.objects.divider,
                RoundedCornerShape(CONTENT_CARD_CORNER_RADIUS.dp)
            )
            .clip(RoundedCornerShape(CONTENT_CARD_CORNER_RADIUS.dp))
            .background(dkColors.objects.background),
        contentAlignment = Alignment.TopStart
    ) {
        // `Box` draws its children in order, so the background image and its gradient come first
        // and sit beneath everything else.
        if (model.backgroundImage != null) {
            ContentCardBackgroundImage(model.backgroundImage)
        }

        // The tag is pinned top-right. The title and description keep a 48dp end padding so their
        // text stops short of it.
        Tag(
            tagModel = TagModel(
                model.tagText,
                ThemedColor(tagColor, tagColor)
            ),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(CONTENT_CARD_PADDING.dp)
        )

        // Title column
        Column(
            modifier = Modifier
                .padding(CONTENT_CARD_PADDING.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = model.title.uppercase(Locale.ROOT),
                modifier = Modifier
                    .requiredHeight(CONTENT_CARD_TITLE_HEIGHT.dp)
                    .offset(
                        y = (-1).dp
                    )
                    .padding(end = CONTENT_CARD_TEXT_PADDING.dp),
                color = dkColors.text.display,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = sairaTypography.header2
            )
            // The description below allows three lines when there is exactly one selection and two
            // otherwise.
            Spacer(modifier = Modifier.height(CONTENT_CARD_SMALL_SPACING.dp))

            // Description
            Text(
                modifier = Modifier.padding(end = CONTENT_CARD_TEXT_PADDING.dp),
                text = model.description,
                color = dkColors.text.default,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (model.selections.size == 1) 3 else 2,
                style = regularTypography.body4
            )
            Spacer(modifier = Modifier.height(CONTENT_CARD_SPACING.dp))

            // Selections
            Box(modifier = Modifier.weight(1f)) {
                // `SelectionColumn` sits in a weighted `Box`, so it takes whatever height the
                // fixed-size rows leave free.
                SelectionColumn(
                    selections = model.selections,
                    isExpandedProvider = isExpandedProvider,
                    onExpanded = remember(onExpanded, numExtraSelections) {
                        {
                            // The expanded height is 258dp plus 20dp for each extra selection.
                            // With `numExtraSelections` = 3 it is 258 + 60 = 318. `remember` keeps
                            // the same lambda until `onExpanded` or the count changes.
                            val newSelections = numExtraSelections
                            val newHeight =
                                CONTENT_CARD_HEIGHT + (newSelections * CONTENT_CARD_SELECTION_HEIGHT)
                            onExpanded(newHeight)
                        }
                    }
                )
            }
            // This space stays even when the bet count row below is left out.
            Spacer(modifier = Modifier.height(CONTENT_CARD_MEDIUM_SPACING.dp))

            // Betcount and trending
            if (model.betCount != null) {
                // The trending row is shown only when the model carries a bet count.
                ContentCardBetCount(model.betCount)
            }
            // The odds component below is forced to a 48dp height, whatever room the column has
            // left.
            Spacer(modifier = Modifier.height(CONTENT_CARD_SPACING.dp))

            // Odds component
            ContentCardOddsComponent(
                modifier = Modifier.requiredHeight(48.dp),
                viewModel = viewModel,
                contentCardKey = model.id,
                zoneKey = zoneKey,
                widgetPage = widgetPage,
                selections = model.selections,
                displayOdds = model.oddsValue
            )
        }

        // Logo image
        if (model.logoImage != null) {
            // The logo is drawn after the column, so it sits on top of it, anchored bottom-right.
            // It is capped at 80x40dp and scaled with `Fit`, so it keeps its aspect ratio.
            RemoteImage(
                model.logoImage,
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 72.dp)
                    .heightIn(0.dp, 40.dp)
                    .widthIn(0.dp, 80.dp),
                ContentScale.Fit
            )
        }
    }
}

/**
 * Draws the background image and its fade-out overlay as siblings in the caller's `Box`.
 */
@Composable
private fun ContentCardBackgroundImage(
    backgroundImage: String
) {
    // Fills the card height and crops any overflow rather than letting it stretch.
    RemoteImage(
        backgroundImage,
        Modifier
            .height(CONTENT_CARD_HEIGHT.dp)
            .fillMaxWidth(),
        ContentScale.Crop
    )
    // Vertical gradient
    Box(
        modifier = Modifier
            .height(CONTENT_CARD_HEIGHT.dp)
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    0.2f to dkColors.objects.background.copy(alpha = 0f),
                    0.8f to dkColors.objects.background.copy(alpha = 1f)
                )
            )
    )
}

/**
 * Shows a flame icon and a "N PEOPLE PLACED THIS BET" line, both tinted with the trending colour,
 * in one 18dp row.
 */
@Composable
private fun ContentCardBetCount(
    betCount: Int
) {
    Row(
        modifier = Modifier
            .height(CONTENT_CARD_TRENDING_HEIGHT.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painterResource(id = R.drawable.ic_flame),
            "trending",
            Modifier.size(CONTENT_CARD_TRENDING_HEIGHT.dp),
            colorFilter = ColorFilter.tint(dkColors.text.trending)
        )
        Spacer(Modifier.width(CONTENT_CARD_SMALL_SPACING.dp))
        // `Locale.ROOT` keeps the uppercasing the same whatever the device locale.
        Text(
            text = "${getBetCountString(betCount)} PEOPLE PLACED THIS BET".uppercase(Locale.ROOT),
            color = dkColors.text.trending,
            style = sairaTypography.tag
        )
    }
}

/**
 * Turns a bet count into short text. Values under 1000, negatives included, come back as they are,
 * such as 950 → "950". For larger values, a remainder below 100 gives whole thousands, so 2050 →
 * "2K". Any other value gets one decimal place, so 2500 → "2.5K".
 */
private fun getBetCountString(betCount: Int): String {
    return if (betCount < 1000) {
        betCount.toString()
    } else {
        (if (betCount % 1000 < 100) {
            (betCount / 1000).toString()
        } else {
            // The format uses the default locale with grouping, so the separators depend on the
            // device. Rounding can turn 1950 into "2.0K".
            String.format("%,.1f", betCount / 1000f)
        }) + "K"
    }
}

@Composable
@ThemedPreview
fun ContentCardPreview() {
    // The preview builds a new `SelectionsViewModel` on each recomposition and shares it across
    // four mock cards. Each card reports itself as collapsed and ignores expansion.
    val selectionsViewModel = SelectionsViewModel()
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(CONTENT_CARD_SPACING.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ContentCard(
            ContentCardModel.mock0(),
            selectionsViewModel,
            { false },
            {}
        )
        ContentCard(
            ContentCardModel.mock1(),
            selectionsViewModel,
            { false },
            {}
        )
        ContentCard(
            ContentCardModel.mock2(),
            selectionsViewModel,
            { false },
            {}
        )
        ContentCard(
            ContentCardModel.mock3(),
            selectionsViewModel,
            { false },
            {}
        )
    }
}
