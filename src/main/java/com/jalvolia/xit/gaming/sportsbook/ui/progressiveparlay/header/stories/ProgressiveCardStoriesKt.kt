/*
 * Holds a fixed table of sample progressive header states, one for each ProgressiveCardStories
 * constant, and hands it out through getProgressiveCardStories. The table is a private top-level
 * val, so it is built once when this file's facade class is first used, and every call returns
 * that same map. The JvmName annotation keeps the Java-facing class name as
 * ProgressiveCardStoriesKt; without it Kotlin would derive ProgressiveCardStoriesKtKt from this
 * file's name. Entries go from two Loading states, through Loaded states that still need picks, to
 * Loaded states that list rules, and end with the max-picks footer. Adding a scenario takes two
 * edits: a new enum constant and a matching entry here, or a lookup by that constant returns null.
 */
@file:JvmName("ProgressiveCardStoriesKt")

package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header.stories

import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.FooterState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.ProgressiveHeaderState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.RuleState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.RuleViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.RulesState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.TitleState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.OddsViewState

/**
 * Holds all 17 enum constants as keys, each exactly once, so a lookup by any constant finds a
 * value. mapOf keeps insertion order, so iteration follows the enum's declared order, and a
 * repeated key would silently keep only its last value. In the 0, 1 and 2 pick entries, the
 * MoreNeeded count plus the pick count is always 3, for example 1 pick with MoreNeeded(2). From 3
 * picks up to 12, TitleState matches the pick count, the first rule is AllWin of that count, and
 * each later PotentialWin(n, k) lowers k by one, for example 7 picks giving (7, 6), (7, 5), (7,
 * 4).
 */
private val progressiveCardStories = mapOf(
    ProgressiveCardStories.LOADING to ProgressiveHeaderState.Loading(
        showFooter = true,
    ),
    ProgressiveCardStories.LOADING_FOOTER_HIDDEN to ProgressiveHeaderState.Loading(
        showFooter = false,
    ),
    ProgressiveCardStories.LOADED_FOOTER_HIDDEN to ProgressiveHeaderState.Loaded(
        titleState = TitleState.MoreNeeded,
        rulesState = RulesState.MoreNeeded(3),
        footerState = FooterState.Hidden,
    ),
    ProgressiveCardStories.PROGRESSIVE_OFF_0_PICK to ProgressiveHeaderState.Loaded(
        titleState = TitleState.MoreNeeded,
        rulesState = RulesState.MoreNeeded(3),
        footerState = FooterState.MoreNeeded,
    ),
    ProgressiveCardStories.PROGRESSIVE_OFF_1_PICK to ProgressiveHeaderState.Loaded(
        titleState = TitleState.MoreNeeded,
        rulesState = RulesState.MoreNeeded(2),
        footerState = FooterState.MoreNeeded,
    ),
    ProgressiveCardStories.PROGRESSIVE_OFF_2_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.MoreNeeded,
        rulesState = RulesState.MoreNeeded(1),
        footerState = FooterState.MoreNeeded,
    ),
    ProgressiveCardStories.PROGRESSIVE_ON_3_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.ParlayPicked(3),
        rulesState = RulesState.ParlayPicked(
            listOf(
                RuleState(
                    OddsViewState.PotentialWin("125"),
                    RuleViewState.AllWin(3),
                ),
                RuleState(
                    OddsViewState.PotentialWin("-1000"),
                    RuleViewState.PotentialWin(3, 2),
                ),
            ),
        ),
        footerState = FooterState.ParlayPicked("+400"),
    ),
    ProgressiveCardStories.PROGRESSIVE_ON_4_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.ParlayPicked(4),
        rulesState = RulesState.ParlayPicked(
            listOf(
                RuleState(
                    OddsViewState.PotentialWin("400"),
                    RuleViewState.AllWin(4),
                ),
                RuleState(
                    OddsViewState.PotentialWin("-1000"),
                    RuleViewState.PotentialWin(4, 3),
                ),
            ),
        ),
        footerState = FooterState.ParlayPicked("+600"),
    ),
    ProgressiveCardStories.PROGRESSIVE_ON_5_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.ParlayPicked(5),
        rulesState = RulesState.ParlayPicked(
            listOf(
                RuleState(
                    OddsViewState.PotentialWin("500"),
                    RuleViewState.AllWin(5),
                ),
                RuleState(
                    OddsViewState.PotentialWin("-1000"),
                    RuleViewState.PotentialWin(5, 4),
                ),
                RuleState(
                    OddsViewState.PotentialWin("-1000"),
                    RuleViewState.PotentialWin(5, 3),
                ),
            ),
        ),
        footerState = FooterState.ParlayPicked("+1400"),
    ),
    ProgressiveCardStories.PROGRESSIVE_ON_6_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.ParlayPicked(6),
        rulesState = RulesState.ParlayPicked(
            listOf(
                RuleState(
                    OddsViewState.PotentialWin("600"),
                    RuleViewState.AllWin(6),
                ),
                RuleState(
                    OddsViewState.PotentialWin("-1000"),
                    RuleViewState.PotentialWin(6, 5),
                ),
                RuleState(
                    OddsViewState.ReturnWager,
                    RuleViewState.PotentialWin(6, 4),
                ),
            ),
        ),
        footerState = FooterState.ParlayPicked("+4000"),
    ),
    ProgressiveCardStories.PROGRESSIVE_ON_7_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.ParlayPicked(7),
        rulesState = RulesState.ParlayPicked(
            listOf(
                RuleState(
                    OddsViewState.PotentialWin("600"),
                    RuleViewState.AllWin(7),
                ),
                RuleState(
                    OddsViewState.PotentialWin("-1000"),
                    RuleViewState.PotentialWin(7, 6),
                ),
                RuleState(
                    OddsViewState.PotentialWin("-200"),
                    RuleViewState.PotentialWin(7, 5),
                ),
                RuleState(
                    OddsViewState.PotentialWin("-150"),
                    RuleViewState.PotentialWin(7, 4),
                ),
            ),
        ),
        footerState = FooterState.ParlayPicked("+7500"),
    ),
    ProgressiveCardStories.PROGRESSIVE_ON_8_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.ParlayPicked(8),
        rulesState = RulesState.ParlayPicked(
            listOf(
                RuleState(
                    OddsViewState.PotentialWin("7500"),
                    RuleViewState.AllWin(8),
                ),
                RuleState(
                    OddsViewState.PotentialWin("600"),
                    RuleViewState.PotentialWin(8, 7),
                ),
                RuleState(
                    OddsViewState.PotentialWin("350"),
                    RuleViewState.PotentialWin(8, 6),
                ),
                RuleState(
                    OddsViewState.ReturnWager,
                    RuleViewState.PotentialWin(8, 5),
                ),
            ),
        ),
        footerState = FooterState.ParlayPicked("+10000"),
    ),
    ProgressiveCardStories.PROGRESSIVE_ON_9_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.ParlayPicked(9),
        rulesState = RulesState.ParlayPicked(
            listOf(
                RuleState(
                    OddsViewState.PotentialWin("7500"),
                    RuleViewState.AllWin(9),
                ),
                RuleState(
                    OddsViewState.PotentialWin("350"),
                    RuleViewState.PotentialWin(9, 8),
                ),
                RuleState(
                    OddsViewState.PotentialWin("350"),
                    RuleViewState.PotentialWin(9, 7),
                ),
                RuleState(
                    OddsViewState.ReturnWager,
                    RuleViewState.PotentialWin(9, 6),
                ),
            ),
        ),
        footerState = FooterState.ParlayPicked("+15000"),
    ),
    ProgressiveCardStories.PROGRESSIVE_ON_10_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.ParlayPicked(10),
        rulesState = RulesState.ParlayPicked(
            listOf(
                RuleState(
                    OddsViewState.PotentialWin("15000"),
                    RuleViewState.AllWin(10),
                ),
                RuleState(
                    OddsViewState.PotentialWin("350"),
                    RuleViewState.PotentialWin(10, 9),
                ),
                RuleState(
                    OddsViewState.PotentialWin("350"),
                    RuleViewState.PotentialWin(10, 8),
                ),
                RuleState(
                    OddsViewState.ReturnWager,
                    RuleViewState.PotentialWin(10, 7),
                ),
            ),
        ),
        footerState = FooterState.ParlayPicked("+20000"),
    ),
    ProgressiveCardStories.PROGRESSIVE_ON_11_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.ParlayPicked(11),
        rulesState = RulesState.ParlayPicked(
            listOf(
                RuleState(
                    OddsViewState.PotentialWin("20000"),
                    RuleViewState.AllWin(11),
                ),
                RuleState(
                    OddsViewState.PotentialWin("1500"),
                    RuleViewState.PotentialWin(11, 10),
                ),
                RuleState(
                    OddsViewState.PotentialWin("350"),
                    RuleViewState.PotentialWin(11, 9),
                ),
                RuleState(
                    OddsViewState.PotentialWin("350"),
                    RuleViewState.PotentialWin(11, 8),
                ),
                RuleState(
                    OddsViewState.ReturnWager,
                    RuleViewState.PotentialWin(11, 7),
                ),
            ),
        ),
        footerState = FooterState.ParlayPicked("+30000"),
    ),
    ProgressiveCardStories.PROGRESSIVE_ON_12_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.ParlayPicked(12),
        rulesState = RulesState.ParlayPicked(
            listOf(
                RuleState(
                    OddsViewState.PotentialWin("30000"),
                    RuleViewState.AllWin(12),
                ),
                RuleState(
                    OddsViewState.PotentialWin("1500"),
                    RuleViewState.PotentialWin(12, 11),
                ),
                RuleState(
                    OddsViewState.PotentialWin("350"),
                    RuleViewState.PotentialWin(12, 10),
                ),
                RuleState(
                    OddsViewState.PotentialWin("350"),
                    RuleViewState.PotentialWin(12, 9),
                ),
                RuleState(
                    OddsViewState.ReturnWager,
                    RuleViewState.PotentialWin(12, 8),
                ),
            ),
        ),
        footerState = FooterState.MaxPicksSelected,
    ),
    ProgressiveCardStories.PROGRESSIVE_ON_20_PICKS to ProgressiveHeaderState.Loaded(
        titleState = TitleState.ParlayPicked(20),
        rulesState = RulesState.ParlayPicked((1..20).map {
            // The mapping lambda ignores its index, so this builds 20 equal RuleState entries,
            // each with odds "350" and PotentialWin(12, 9). That makes this list far longer than
            // any other entry's. Its counts stay at 12 and 9 whatever the title says. As in the
            // other Loaded entries, rule odds are plain strings with no leading plus sign, while
            // footer values from 3 to 11 picks carry one, as in "+400". The 12 and 20 pick entries
            // both use MaxPicksSelected instead of a footer string.
            RuleState(
                OddsViewState.PotentialWin("350"),
                RuleViewState.PotentialWin(12, 9),
            )
        }),
        footerState = FooterState.MaxPicksSelected,
    ),
)

/**
 * Returns the shared map itself rather than a copy, typed as a read-only Map. Callers can look up
 * and iterate stories but cannot add or remove them here, so every caller sees the same 17 entries
 * in declaration order.
 */
internal fun getProgressiveCardStories() = progressiveCardStories
