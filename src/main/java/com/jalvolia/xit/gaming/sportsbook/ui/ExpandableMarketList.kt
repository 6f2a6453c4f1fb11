/*
 * Compose UI for a lazily scrolled list of market entries, plus the header row, league icon and
 * view-all button used to build an expandable section. The view-model overload passes the view
 * model's list to the list overload. That overload emits one keyed, animated row per entry and
 * then a trailing spacer. ExpandableHeader sends clicks two ways: the column's bounceClick
 * modifier calls toggleExpansion, while the league name button navigates when a navigation
 * callback exists and toggles otherwise. LeagueLogoOrSportIcon draws either a drawable or a text
 * glyph sized to its bounds, and the previews at the end exercise the icon and header variants.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.theme.iconStyle
import com.jalvolia.xit.gaming.core.theme.scaledSp
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.model.LeagueIcon
import com.jalvolia.xit.gaming.sportsbook.model.LeagueIconMap
import com.jalvolia.xit.gaming.sportsbook.ui.previews.ExpandableMarketListPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ExpandableMarketListViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem

/**
 * Reads viewModel.marketListItem during composition and hands it, with the same modifier, to the
 * list overload below.
 */
@Composable
fun ExpandableMarketList(
    viewModel: ExpandableMarketListViewModel,
    modifier: Modifier = Modifier
) = ExpandableMarketList(viewModel.marketListItem, modifier)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExpandableMarketList(
    marketListItems: List<MarketListItem>,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier) {
        // Keying each row by its item's id lets animateItemPlacement animate moves when the list
        // is reordered, and ties item state to the id rather than the position; ids must be unique
        // within the list, because LazyColumn rejects duplicate keys.
        items(
            count = marketListItems.size,
            key = { marketListItems[it].id }
        ) { MarketListItem(marketListItems[it], modifier = Modifier.animateItemPlacement()) }
        // A 48.dp spacer after the last entry leaves room at the bottom of the scroll; it is
        // emitted even when the list is empty.
        item { Spacer(Modifier.height(48.dp)) }
    }
}

/**
 * Header for a market list item that expands to show more content.
 *
 * @param name The label of the [MarketListItem].
 * @param expanded Whether the header is expanded or not.
 * @param navFunction Invoked with [name] when the league name button is clicked, and with null
 * when the "view all" button is clicked.
 * @param toggleExpansion Invoked when the header is clicked, or when the league name button is
 * clicked and there is no [navFunction].
 */
@Composable
fun ExpandableHeader(
    name: String,
    icon: LeagueIcon,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    navFunction: ((id: String?) -> Unit)? = null,
    toggleExpansion: () -> Unit
) {
    // End padding reserved for the league name button, so its text ellipsizes before it runs under
    // the trailing controls: 60.dp for the chevron area alone, or 60 + 58 = 118.dp when the 58.dp
    // view-all button is also shown.
    val midSectionSpace = if (navFunction != null) {
        60.dp + 58.dp
    } else {
        60.dp
    }

    // IntrinsicSize.Max sizes the column to its tallest content: the 52.dp row plus the divider
    // when it is present.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .bounceClick { toggleExpansion() }
            .background(dkColors.background)
    ) {
        // The name button and the control row are stacked in this Box rather than placed side by
        // side, which is why the name button needs the end padding computed above.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The elvis operator falls back to toggleExpansion only when navFunction is null,
            // because a non-null callback's invoke returns Unit rather than null.
            LeagueNameButton(
                onClick = {
                    navFunction?.invoke(name) ?: toggleExpansion()
                },
                icon = icon,
                name = name,
                modifier = Modifier.padding(start = 8.dp, end = midSectionSpace)
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(end = 16.dp),
            ) {
                // The weighted spacer makes the Row fill the Box's bounded width, which pushes the
                // view-all button and the chevron to the end edge.
                Spacer(Modifier.weight(1f))
                if (navFunction != null) {
                    // Passes null to navFunction to tell "view all" apart from a name click; the
                    // 58.dp width must match the 58.dp added to midSectionSpace, or the name can
                    // overlap this button.
                    ViewAllButton(
                        onClick = { navFunction.invoke(null) },
                        width = 58.dp
                    )
                }

                // The chevron is drawn unrotated when expanded and turned 180 degrees when
                // collapsed, and each change of expanded animates between the two angles.
                val rotation by animateFloatAsState(if (expanded) 0f else 180f)

                Image(
                    painter = painterResource(R.drawable.ic_chevron_up),
                    contentDescription =
                    stringResource(
                        if (expanded) {
                            R.string.expanded_description
                        } else {
                            R.string.collapsed_description
                        }
                    ),
                    modifier = Modifier.rotate(rotation)
                )
            }
        }

        // The divider is drawn only under a collapsed header.
        if (!expanded) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = dkColors.objects.divider
            )
        }
    }
}

@Composable
private fun LeagueNameButton(
    onClick: () -> Unit,
    icon: LeagueIcon,
    name: String,
    modifier: Modifier = Modifier
) {
    // A transparent button with no padding or elevation, so only its text and icon are visible
    // while it still handles clicks separately from the header.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(0.dp),
        elevation = ButtonDefaults.buttonElevation(0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
        )
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 20.dp box; for glyph icons this gives a font size value of 20.
            LeagueLogoOrSportIcon(icon, Modifier.size(20.dp))
            Text(
                text = name.uppercase(),
                color = dkColors.text.default,
                style = graphicalTypography.headlineLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun LeagueLogoOrSportIcon(
    icon: LeagueIcon,
    modifier: Modifier = Modifier,
) {
    // Drawables and glyphs are handled; any other LeagueIcon subtype draws nothing.
    when (icon) {
        is LeagueIcon.LeagueIconRes ->
            Image(painter = painterResource(icon.iconRes), contentDescription = null, modifier = modifier)
        is LeagueIcon.LeagueIconGlyph ->
            BoxWithConstraints(modifier = modifier) {
                // Takes the smaller side of the incoming bounds in dp, truncated to an integer, as
                // the font size for scaledSp; for example, bounds of 40.dp by 40.dp give 40.
                val size = minOf(maxHeight, maxWidth).value.toInt()
                Text(
                    text = icon.glyph,
                    color = dkColors.text.default,
                    fontSize = scaledSp(size),
                    style = iconStyle
                )
            }
        else -> {}
    }
}

/**
 * A fixed-size button, 26.dp tall and 58.dp wide by default, with a secondary background and an
 * 11-point scaled label.
 */
@Composable
private fun ViewAllButton(
    onClick: () -> Unit,
    width: Dp = 58.dp
) {
    Button(
        onClick = onClick,
        modifier = Modifier.width(width).height(26.dp),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(0.dp),
        elevation = ButtonDefaults.buttonElevation(0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = dkColors.objects.buttonSecondary,
        ),
        content = { Text(stringResource(id = R.string.view_all), fontSize = scaledSp(11)) }
    )
}
//region Previews
@Preview(device = Devices.PIXEL_3A, showSystemUi = true, showBackground = true)
@Composable
fun LeagueLogoOrSportIconPreview(isLight: Boolean = dkColors.isLight()) {
    Column {
        // Renders the default icon and an icon looked up by league ids, each in a 40.dp box, to
        // compare the two LeagueIcon branches.
        LeagueLogoOrSportIcon(LeagueIconMap.defaultIcon, Modifier.size(40.dp))
        LeagueLogoOrSportIcon(LeagueIconMap.fromLeagueIds("88808", "3"), Modifier.size(40.dp))
    }
}

@Composable
fun ExpandableHeaderDevPreview(isLight: Boolean = dkColors.isLight()) = GamingTheme(darkTheme = !isLight) {
    Column {
        ExpandableHeader(
            name = "Moneyline",
            icon = LeagueIconMap.fromSportLeagueNameGlyph("NCAAF", "College Football", "", false),
            expanded = false,
            navFunction = null,
            toggleExpansion = {}
        )
        ExpandableHeader(
            name = "Moneyline",
            icon = LeagueIconMap.fromSportLeagueNameGlyph("NCAAF", "Arena Football", "", false),
            expanded = true,
            navFunction = {},
            toggleExpansion = {}
        )
    }
}

/**
 * Passes the light-theme flag to the shared ExpandableMarketListPreview composable.
 */
@Preview
@Composable
fun ExpandableMarketListDevPreview(isLight: Boolean = dkColors.isLight()) =
    ExpandableMarketListPreview(isLight)

//endregion Previews
