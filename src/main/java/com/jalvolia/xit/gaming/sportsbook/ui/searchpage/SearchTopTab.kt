/*
 * Renders the search page's top tab as one lazy list. TopTabContent reads navigation results, link
 * results and three market sections from the search page store, drops the empty ones, sorts them
 * by sortOrder and emits each one through entityResultSection or searchResultsMarkets. Navigation
 * results become a horizontal carousel of league, player and team tiles, and tapping a tile
 * dispatches an open-link action to the same store. buildSearchMarketItems is a separate pure
 * function that joins a MarketsState's groupings, markets, selections and events into
 * subcategory/EventOffers pairs.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalSearchPageStore
import com.jalvolia.xit.gaming.sportsbook.ui.LocalImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap.Companion.getLeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventGroupInfo
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Subcategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.EntityResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.LinkResults
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.NavigationResults
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.SchraderPlayer
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.SchraderTeam
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain
import com.jalvolia.xit.gaming.sportsbook.ui.MarketListingHeadshot
import com.jalvolia.xit.gaming.sportsbook.ui.PlayerHeadshotSize
import com.jalvolia.xit.gaming.sportsbook.ui.common.NavigationListItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.SectionHeading
import com.jalvolia.xit.gaming.sportsbook.ui.common.image.LeagueOrSportIcon
import com.jalvolia.xit.gaming.sportsbook.ui.common.image.TeamImage
import com.jalvolia.xit.gaming.sportsbook.ui.markets.MarketListItem
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.bounceClick
import com.jalvolia.xit.gaming.sportsbook.util.extension.groupByNotNull
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.LoadingSkeletonItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListViewMoreItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketListBuilder

@Composable
fun TopTabContent() {
    val coroutineScope = rememberCoroutineScope()
    // One dispatcher is shared by the view-more callback and by every click handler built below,
    // so all of them reach the same search page store.
    val dispatch = rememberDispatch(LocalSearchPageStore)

    val imageProvider = LocalImageProvider.current
    // This callback is handed to every market section; whether a section keeps it
    // (section.viewMoreClicked non-null) later decides if a view-more row is drawn.
    val onViewMoreClicked = { domain: SearchSubcategoryDomain ->
        dispatch(SearchPageAction.TopDomainViewMore(domain))
    }
    // Each rememberSelectedState call watches one slice of the store, and the delegated value
    // changes when that slice changes.
    val navigationResultsState by rememberSelectedState(LocalSearchPageStore, { it.navigationResults }, coroutineScope)
    val linkResultsState by rememberSelectedState(LocalSearchPageStore, { it.linkResults }, coroutineScope)
    // Headers are resolved here in composition, because stringResource is composable; the selector
    // lambdas then capture plain strings.
    val eventsSectionHeader = stringResource(R.string.search_page_events_section_header)
    val eventsMarketsSection by rememberSelectedState(
        LocalSearchPageStore,
        {
            // The three market sections differ only in domain and header; everything else comes
            // from the same store state.
            MarketsSection.fromState(
                it,
                SearchSubcategoryDomain.UpcomingEvents,
                eventsSectionHeader,
                onViewMoreClicked,
                imageProvider
            )
        },
        coroutineScope
    )
    val outrightSectionHeader = stringResource(R.string.search_page_outright_markets_section_header)
    val outrightMarketsSection by rememberSelectedState(
        LocalSearchPageStore,
        {
            MarketsSection.fromState(
                it,
                SearchSubcategoryDomain.OutrightMarkets,
                outrightSectionHeader,
                onViewMoreClicked,
                imageProvider
            )
        },
        coroutineScope
    )
    val propSectionHeader = stringResource(R.string.search_page_prop_markets_section_header)
    val propMarketsSection by rememberSelectedState(
        LocalSearchPageStore,
        {
            MarketsSection.fromState(
                it,
                SearchSubcategoryDomain.PropMarkets,
                propSectionHeader,
                onViewMoreClicked,
                imageProvider
            )
        },
        coroutineScope
    )
    // A section with no sortOrder falls back to Int.MAX_VALUE and sorts after any numbered one.
    // sortedBy is stable, so sections with equal order keep the order events, outright, prop.
    val marketSectionState = listOf(
        eventsMarketsSection,
        outrightMarketsSection,
        propMarketsSection
    ).sortedBy { it.sortOrder.orDefault(Int.MAX_VALUE) }

    // Whether "more bets" is enabled is passed to every market row in every section.
    val isMoreBetsEnabledState by rememberSelectedState(
        LocalSearchPageStore,
        TopTabMoreBetsEnabled,
        coroutineScope
    )
    val unknownLabel = stringResource(R.string.unknown_label)
    val ctaLabel = stringResource(R.string.view_all_label)
    // leaguesState is only read inside the leagueName lambda, which turns a league id into a
    // display name or the unknown label.
    val leaguesState by rememberSelectedState(LocalSearchPageStore, TopTabLeagues, coroutineScope)
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(dkColors.background),
    ) {

        // Search results
        val marketSections = marketSectionState.filter { markets ->
            markets.marketsBySubcategory.any()
        }
        // Produce a list of sections to render and sort by section order
        val searchResults = (marketSections + navigationResultsState + linkResultsState)
            .filterNotNull()
            .filter {
                // Market sections always pass this check. An entity result stays only when
                // hasResults is true, and a null hasResults counts as false, so it is dropped.
                it !is EntityResult || it.hasResults.orDefault(false)
            }
            .sortedBy { it.sortOrder }

        // With nothing left after filtering, a single no-results item is shown, but the bottom
        // spacer below is still added.
        if (searchResults.isEmpty()) {
            item {
                NoSearchResults()
            }
        } else {
            // The last index is passed down so the final section gets no trailing spacer. Market
            // sections are first turned into list items by MarketListBuilder, which gets a
            // view-more option only when the section kept its callback.
            searchResults.forEachIndexed { sectionIndex, section ->
                when (section) {
                    is EntityResult -> entityResultSection(section, sectionIndex == searchResults.size - 1)
                    is MarketsSection -> searchResultsMarkets(
                        section.domain,
                        section.repositoryState,
                        isMoreBetsEnabledState,
                        MarketListBuilder.getListItemsFromEventOffers(
                            section.marketsBySubcategory,
                            TopTabEventClick(dispatch),
                            TopTabLeagueClick(dispatch),
                            TopTabPlayerClick(dispatch),
                            hasViewMoreOption = section.viewMoreClicked != null,
                            ctaText = ctaLabel,
                            leagueName = { leagueId -> leaguesState[leagueId]?.name ?: unknownLabel }
                        ),
                        section.title,
                        sectionIndex == searchResults.size - 1,
                        section.viewMoreClicked
                    )
                }
            }
        }

        // Whitespace at the bottom
        item {
            // A fixed 40dp gap is always appended, whether there are results or not.
            Spacer(
                Modifier.height(40.dp)
            )
        }
    }
}

/**
 * A NavigationResults becomes a carousel item, a LinkResults becomes a heading plus a link list,
 * and any other EntityResult adds no content. In every case a 20dp spacer follows unless this is
 * the last section.
 */
private fun LazyListScope.entityResultSection(result: EntityResult, isLastSection: Boolean) {
    when (result) {
        is NavigationResults -> {
            item {
                NavigationCarousel(result)
            }
        }
        is LinkResults -> {
            item {
                // The "Links" heading is a literal string, unlike the market headers, which come
                // from resources.
                Column {
                    // Heading
                    SectionHeading(
                        title = "Links",
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    // Links
                    Column(Modifier.padding(vertical = 0.dp, horizontal = 16.dp)) {
                        // The dispatcher is fetched inside the item because rememberDispatch has
                        // to run in a composable context.
                        val dispatch = rememberDispatch(LocalSearchPageStore)
                        // A null results list draws no rows, but the heading is still shown. With
                        // a single link, isTop and isBottom are both true for that row.
                        result.results?.forEachIndexed { resultIndex, linkResult ->
                            NavigationListItem(
                                linkResult.description,
                                isTop = resultIndex == 0,
                                isBottom = resultIndex == result.results!!.size - 1,
                            ) {
                                // OpenNavigationLinkClick(dispatch, linkResult) yields a callable
                                // that the trailing () invokes straight away on each tap.
                                OpenNavigationLinkClick(dispatch, linkResult)()
                            }
                        }
                    }
                }
            }
        }
        // Event and market results are drawn as market sections, not here.
        else -> Unit
    }
    // Divider or space before next section
    if (!isLastSection) {
        // This spacer separates sections; the last section relies on the 40dp bottom spacer in
        // TopTabContent instead.
        item {
            Spacer(
                Modifier.height(20.dp)
            )
        }
    }
}

/**
 * Emits a heading, one keyed row per market, an optional view-more row and spacing. Lazy list keys
 * must be unique across the whole LazyColumn, so market ids must not repeat between sections. The
 * opt-in is needed for animateItemPlacement.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.searchResultsMarkets(
    domain: SearchSubcategoryDomain,
    repositoryState: RepositoryState,
    isMoreBetsEnabledState: Boolean,
    marketList: List<MarketListItem>,
    title: String,
    isLast: Boolean,
    viewMoreClicked: ((domain: SearchSubcategoryDomain) -> Unit)?
) {
    // Heading
    item {
        // The heading is its own lazy item, so it scrolls away independently of the rows.
        SectionHeading(
            title = title,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
    // Markets
    items(marketList, key = { it.id }) { marketItem ->
        MarketListItem(marketItem, isMoreBetsEnabledState, modifier = Modifier.animateItemPlacement())
    }
    // The view-more row depends on the section's repository state: Error shows a retry that calls
    // viewMoreClicked again, Loading shows skeletons, and Success shows a view-all row. Any other
    // state leaves the item empty.
    if (viewMoreClicked != null) {
        item {
            when (repositoryState) {
                RepositoryState.Error -> {
                    SearchViewMoreError(
                        Modifier.animateItemPlacement()
                    ) {
                        viewMoreClicked(domain)
                    }
                }
                RepositoryState.Loading -> {
                    Column(
                        modifier = Modifier.animateItemPlacement()
                    ) {
                        // Three skeleton rows stand in while more results load; each one is
                        // labelled with the domain name and index 0.
                        repeat(3) {
                            MarketListItem(
                                LoadingSkeletonItem(domain.name, 0),
                                isMoreBetsEnabled = false,
                            )
                        }
                    }
                }
                // The view-all row id comes from the title, so a title "Events" gives
                // "view-more-Events". Two sections with the same title would produce duplicate
                // ids.
                RepositoryState.Success -> {
                    Column(
                        modifier = Modifier.animateItemPlacement()
                    ) {
                        // View all
                        MarketListItem(
                            MarketListViewMoreItem(
                                id = "view-more-$title",
                                isLoading = false,
                                onViewMoreClicked = {
                                    viewMoreClicked(domain)
                                },
                                entity = title
                            ),
                            isMoreBetsEnabled = false
                        )
                        // Spacer
                        Spacer(
                            modifier = Modifier.height(20.dp)
                        )
                    }
                }
                else -> {}
            }
        }
    } else {
        // Without a view-more callback, this 20dp spacer gives the same gap that the Success
        // branch puts after its view-all row.
        item {
            Spacer(
                Modifier.height(20.dp)
            )
        }
    }
    // Divider or space before next section
    if (!isLast) {
        // This inter-section spacer adds to the gap above, so a non-last section gets 40dp in
        // total before the next one.
        item {
            Spacer(
                Modifier.height(20.dp)
            )
        }
    }
}

/**
 * scoutBaseUrl is read here once and passed to player tiles for building headshot URLs. A null
 * results list yields an empty carousel.
 */
@Composable
private fun NavigationCarousel(results: NavigationResults) {
    val scoutBaseUrl by rememberSelectedState(LocalSearchPageStore, { it.scoutBaseUrl }, rememberCoroutineScope())
    CarouselSection(
        results.results.orEmpty()
    ) { item ->
        when {
            // Each carousel entry shows the first non-null of league, player and team, in that
            // order; an entry with none of them renders nothing.
            item.league != null ->
                LeagueCarouselItem(item.league)
            item.player != null ->
                PlayerCarouselItem(item.player, scoutBaseUrl)
            item.team != null ->
                TeamCarouselItem(item.team)
        }
    }
}

@Composable
private fun LeagueCarouselItem(league: EventGroupInfo) {
    // The league, player and team tiles share the same 74dp-wide layout: a 60dp round icon area
    // above a centred name, with a bounce-click that dispatches an open action.
    val dispatch = rememberDispatch(LocalSearchPageStore)
    Column(
        modifier = Modifier
            .width(74.dp)
            .height(IntrinsicSize.Max)
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
            .bounceClick {
                // Missing league name or ids are sent as empty strings rather than null.
                dispatch(
                    SearchPageAction.OpenLeagueLink(
                        league.eventGroupName ?: "",
                        league.eventGroupId ?: "",
                        league.displayGroupId ?: ""
                    )
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // League icon
        Box(
            modifier = Modifier
                .padding(horizontal = 3.dp, vertical = 12.dp)
                .size(60.dp)
                .clip(RoundedCornerShape(30.dp))
                .background(dkColors.objects.favoriteButton),
            contentAlignment = Alignment.Center
        ) {
            // displayGroupId is used as the sport id and eventGroupId as the league id, and each
            // falls back to an empty string.
            LeagueOrSportIcon(
                modifier = Modifier
                    .size(32.dp),
                sportId = league.displayGroupId ?: "",
                leagueId = league.eventGroupId ?: ""
            )
        }
        // League name
        Text(
            text = league.eventGroupName ?: "",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = regularTypography.body2,
        )
    }
}

@Composable
private fun PlayerCarouselItem(player: SchraderPlayer, scoutBaseUrl: String) {
    // Tapping the tile dispatches the whole player object, not just an id.
    val dispatch = rememberDispatch(LocalSearchPageStore)
    Column(
        modifier = Modifier
            .width(74.dp)
            .height(IntrinsicSize.Max)
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
            .bounceClick {
                dispatch(SearchPageAction.OpenPlayerLink(player))
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Player headshot
        Box(
            modifier = Modifier
                .padding(horizontal = 3.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A null disableImage is treated as true, so a headshot URL is built only when the
            // flag is explicitly false.
            val img =
                if (player.disableImage.orDefault(true)) {
                    null
                } else {
                    // The base URL is joined to the path with no separator, so it has to end with
                    // a slash for the path to join correctly.
                    String.format(
                        "%sapi/players/v1/players/%s/image",
                        scoutBaseUrl,
                        player.playerId
                    )
                }
            // A null img is passed through as-is when the image is disabled.
            MarketListingHeadshot(
                img,
                playerHeadshotSize = PlayerHeadshotSize.Medium
            )
        }
        // Player name
        Text(
            text = player.playerName ?: "",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = regularTypography.body2,
        )
    }
}

@Composable
private fun TeamCarouselItem(team: SchraderTeam) {
    val dispatch = rememberDispatch(LocalSearchPageStore)
    Column(
        modifier = Modifier
            .width(74.dp)
            .height(IntrinsicSize.Max)
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
            .bounceClick {
                // The team is opened by its rosettaTeamId converted to a string.
                dispatch(SearchPageAction.OpenTeamLink(team.rosettaTeamId.toString()))
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Team logo
        Box(
            modifier = Modifier
                .padding(horizontal = 3.dp, vertical = 12.dp)
                .size(60.dp)
                .clip(RoundedCornerShape(30.dp))
                .background(dkColors.objects.favoriteButton),
            contentAlignment = Alignment.Center
        ) {
            // Both the logo URL and the abbreviation are passed, and TeamImage decides what to
            // show.
            TeamImage(
                source = team.teamLogoUrl,
                abbreviation = team.abbreviation
            )
        }
        // Team name
        Text(
            text = team.name ?: "",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = regularTypography.body2,
        )
    }
}

/**
 * Lays items out in a horizontally scrolling Row with 8dp between them and 12dp side padding.
 * Because a Row composes every item at once, long lists are not lazily loaded. The default mapper
 * renders nothing for each item.
 */
@Composable
fun <T> CarouselSection(
    list: List<T>,
    modifier: Modifier = Modifier,
    contentMapper: @Composable (T) -> Unit = { _ -> }
) {
    // The scroll position is remembered per call site, so it survives recomposition but not
    // leaving composition.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .padding(horizontal = 12.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Map the items themselves
            list.forEach { item ->
                contentMapper(item)
            }
        }
    }
}

/**
 * Produces one pair per event in each grouping whose subcategory is known, pairing that
 * subcategory with the event's offers. The store state supplies only league metadata.
 */
fun buildSearchMarketItems(
    state: SearchPageState,
    marketsState: MarketsState,
    playerImageProvider: PlayerImageProvider?,
): List<Pair<Subcategory, com.jalvolia.xit.gaming.sportsbook.model.EventOffers>> {
    return buildList {
        // A null groupings list gives an empty result.
        marketsState.groupings?.forEach { grouping ->
            val subcategory = marketsState.subcategories.firstOrNull { it.id == grouping.subcategoryId }
            // If the grouping lists market ids, they are looked up one by one and unknown ids are
            // dropped. Otherwise, markets are chosen by matching subcategory and membership in the
            // grouping's event ids.
            val markets = grouping.marketIds?.mapNotNull { marketId ->
                marketsState.markets.firstOrNull { it.id == marketId }
            }.orDefault {
                marketsState.markets.filter {
                    it.subcategoryId == grouping.subcategoryId
                            && grouping.eventIds.contains(it.eventId)
                }
            }
            // If the grouping lists maintained selection ids, only those are kept; otherwise every
            // selection in the state is a candidate.
            val selections =
                (grouping.maintainedSelectionIds?.mapNotNull { selectionId ->
                    marketsState.selections.firstOrNull { it.id == selectionId }
                }).orDefault {
                    marketsState.selections
                }
            // A grouping whose subcategory id matches no subcategory contributes nothing.
            if (subcategory != null) {
                val marketsByEventId = markets.groupByNotNull { it.eventId }
                // marketIds covers the whole grouping, so each event's offers get selections for
                // markets of every event in the grouping. For example, m1 on event e1 and m2 on
                // event e2 give two pairs, and each pair carries the selections of both m1 and m2.
                val marketIds = markets.map { it.id }
                marketsByEventId.forEach { (eventId, markets) ->
                    val event = marketsState.events.firstOrNull { it.id == eventId } ?: return@forEach
                    val offersMarkets = markets.filter { market -> market.eventId == eventId }
                    // League metadata is attached only when the state has a metadata map;
                    // otherwise the event is built with null metadata.
                    val builtEvent = com.jalvolia.xit.gaming.sportsbook.model.Event.fromApi(
                        event,
                        state.leagueMetadataMap?.let {
                            it.getLeagueMetadata(event.leagueId)
                        }
                    )
                    val offersSelections = selections.filter { selection -> marketIds.contains(selection.marketId) }
                    // Each event adds its own pair, so one grouping can repeat the same
                    // subcategory several times in the result.
                    add(
                        subcategory to com.jalvolia.xit.gaming.sportsbook.model.EventOffers.fromMarketsApi(
                            offersMarkets,
                            builtEvent,
                            offersSelections,
                            playerImageProvider
                        )
                    )
                }
            }
        }
    }
}
