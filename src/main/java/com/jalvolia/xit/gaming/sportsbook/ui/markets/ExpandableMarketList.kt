/*
 * Shows a lazy, keyed list of market entries closed by one divider, and a collapsible league
 * header used above such lists. The header's whole column is given toggleExpansion through
 * bounceClick. Its league name button either calls navFunction with the league name or toggles,
 * and the optional view-all button calls navFunction with null. The header overlays the name
 * button and a right-hand row of view-all button and chevron inside one Box, so end padding on the
 * name button reserves room for that row. The remaining composables are development previews built
 * on IconMap icons.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.markets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.iconStyle
import com.jalvolia.xit.gaming.core.theme.scaledSp
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.IconMap
import com.jalvolia.xit.gaming.sportsbook.model.SportIcon
import com.jalvolia.xit.gaming.sportsbook.ui.common.buttons.ViewAllButton
import com.jalvolia.xit.gaming.sportsbook.ui.previews.ExpandableMarketListPreview
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.bounceClick
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ExpandableMarketListViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem

/**
 * Takes the view model's marketListItem list and forwards it, with the same flags and modifier, to
 * the list overload below.
 */
@Composable
fun ExpandableMarketList(
    viewModel: ExpandableMarketListViewModel,
    modifier: Modifier = Modifier,
    isMoreBetsEnabled: Boolean
) {
    ExpandableMarketList(
        marketListItems = viewModel.marketListItem,
        isMoreBetsEnabled = isMoreBetsEnabled,
        modifier = modifier
    )
}

/**
 * Each item is keyed by its id, which lets animateItemPlacement animate reorders. LazyColumn
 * rejects duplicate keys, so ids must be unique within marketListItems. The opt-in covers the
 * experimental animateItemPlacement modifier.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExpandableMarketList(
    marketListItems: List<MarketListItem>,
    isMoreBetsEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
    ) {
        items(
            items = marketListItems,
            key = { item -> item.id }
        ) { market ->
            MarketListItem(
                marketListItem = market,
                isMoreBetsEnabled = isMoreBetsEnabled,
                modifier = Modifier.animateItemPlacement()
            )
        }
        // The closing divider is its own item after all markets, so it still appears when
        // marketListItems is empty, and is then the only row.
        item {
            Divider(
                color = dkColors.objects.divider,
                thickness = 1.dp,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

@Composable
fun ExpandableHeader(
    name: String,
    icon: SportIcon,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    navFunction: ((String?) -> Unit)? = null,
    toggleExpansion: () -> Unit
) {
    // These fixed sizes budget the header width: 60.dp for the chevron area, plus 58.dp, the
    // view-all button's width, when navFunction is set.
    val startPadding = 8.dp
    val buttonSize = 60.dp
    // Example: with navFunction the name button ends 118.dp from the right edge, and without it
    // 60.dp. A long name is therefore cut before the overlaid right-hand row instead of running
    // under it.
    val endPadding = buttonSize + if (navFunction != null) 58.dp else 0.dp
    // IntrinsicSize.Max sizes the column to its tallest child, and bounceClick on the whole column
    // receives toggleExpansion.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .bounceClick { toggleExpansion() }
            .background(dkColors.background)
    ) {
        // Box stacks its children, so the name button and the Row below share the same 52.dp area,
        // with the Row drawn on top.
        Box(
            Modifier
                .fillMaxWidth()
                .height(52.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // With a navigation target, tapping the name navigates with the league name. Without
            // one it falls back to toggling, so the name area always does something.
            LeagueNameButton(
                onClick = { if (navFunction != null) navFunction(name) else toggleExpansion() },
                icon = icon,
                name = name,
                modifier = Modifier.padding(
                    start = startPadding,
                    end = endPadding
                )
            )
            // The weighted Spacer pushes the view-all button and chevron to the end. The 8.dp
            // spacing separates them, and 16.dp keeps them off the edge.
            Row(
                modifier = Modifier
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.weight(1f))
                // The view-all button is only shown when a navigation target is given
                if (navFunction != null) {
                    // Passes null rather than the name, which lets one navFunction tell a view-all
                    // tap from a name tap.
                    ViewAllButton(
                        modifier = Modifier.width(58.dp),
                        onClick = {
                            navFunction(null)
                        })
                }
                // Animates between 0 and 180 degrees: the up chevron is drawn as is when expanded
                // and turned to point down when collapsed.
                val angle by animateFloatAsState(if (expanded) 0f else 180f)
                // The content description follows the same expanded flag, so the accessibility
                // text matches the chevron direction.
                val resource =
                    if (expanded) stringResource(R.string.expanded_description) else stringResource(
                        R.string.collapsed_description
                    )
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_up),
                    contentDescription = resource,
                    modifier = Modifier.rotate(angle)
                )
            }
        }
        // The divider sits under the header only when it is collapsed. When it is expanded, the
        // content below follows directly.
        if (!expanded) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = dkColors.objects.divider
            )
        }
    }
}

/**
 * A transparent, flat button with zero content padding, so only the inner 8.dp row padding spaces
 * the icon and name. The name is uppercased and cut to one ellipsized line.
 */
@Composable
private fun LeagueNameButton(
    onClick: () -> Unit,
    icon: SportIcon,
    name: String,
    modifier: Modifier = Modifier
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LeagueLogoOrSportIcon(
                icon = icon,
                modifier = Modifier.size(20.dp)
            )
            Text(
                text = name.uppercase(),
                style = graphicalTypography.header1,
                color = dkColors.text.default,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Renders the default icon and a league-id-based icon, each at 40.dp, one above the other.
 */
@Composable
fun LeagueLogoOrSportIconPreview(isLight: Boolean = dkColors.isLight) {
    Column {
        LeagueLogoOrSportIcon(
            icon = IconMap.getDefaultIcon(),
            modifier = Modifier.size(40.dp)
        )
        LeagueLogoOrSportIcon(
            icon = IconMap.fromLeagueIds("88808", "3"),
            modifier = Modifier.size(40.dp)
        )
    }
}

/**
 * Shows three header states in the theme chosen from isLight: expanded, collapsed, and collapsed
 * with a navigation target. The last one adds the view-all button and widens the name's end
 * padding to 118.dp.
 */
@Composable
fun ExpandableHeaderDevPreview(isLight: Boolean = dkColors.isLight) {
    GamingTheme(darkTheme = isLight.not()) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            ExpandableHeader(name = "NBA", icon = IconMap.getDefaultIcon(), expanded = true) {}
            ExpandableHeader(name = "NBA", icon = IconMap.getDefaultIcon(), expanded = false) {}
            ExpandableHeader(
                name = "NBA",
                icon = IconMap.getDefaultIcon(),
                expanded = false,
                navFunction = {}
            ) {}
        }
    }
}

/**
 * Delegates to ExpandableMarketListPreview with the same light flag.
 */
@Composable
fun ExpandableMarketListDevPreview(isLight: Boolean = dkColors.isLight) {
    ExpandableMarketListPreview(isLight)
}

/**
 * Placeholder item content: a 140.dp spacer standing in for a market row.
 */
private val previewExpandableMarketListItems: @Composable LazyItemScope.() -> Unit =  {
    Spacer(modifier = Modifier.height(140.dp))
}

/**
 * Both headers read and flip the same isExpanded state, so tapping either one toggles both
 * chevrons together.
 */
private val previewExpandableMarketList: @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered so the toggled value survives recomposition; it starts collapsed.
        val isExpanded = remember { mutableStateOf(false) }
        val imagSet = IconMap.fromLeagueIds("88808", "")
        ExpandableHeader(
            name = "National Football League - Look-ahead Lines",
            icon =  imagSet,
            expanded = isExpanded.value,
            navFunction = {},
            toggleExpansion = { isExpanded.value = !isExpanded.value }
        )
        // Same header as above without a navigation target, so both header cases render side by
        // side.
        ExpandableHeader(
            name = "National Football League - Look-ahead Lines",
            icon =  IconMap.fromLeagueIds("88808", ""),
            expanded = isExpanded.value,
            navFunction = null,
            toggleExpansion = { isExpanded.value = !isExpanded.value }
        )
    }
}
