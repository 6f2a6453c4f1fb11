/*
 * Defines an immutable record for one betting selection, plus a set of fixed sample instances
 * built from literal values. Callers get a sample by calling one of the companion's factory
 * functions. Each call builds a fresh object, so no state is shared between calls, and a sample
 * can only be altered by producing a modified copy. Because the type is a data class, equality,
 * hashing and copy cover all seventeen constructor properties, so two samples from the same
 * factory compare equal. The samples are spread over several events, so code reading eventId,
 * isSameGameParlay, teamName or line meets both filled and empty values.
 */
package com.jalvolia.xit.gaming.sportsbook.model.common

import java.util.Date

/**
 * Seven properties are nullable: selectionLabelOverride, teamName, teamLogoUrl, line,
 * socialShareId, socialShareOrigin and eventStart. The rest must be supplied, though participant
 * accepts an empty string, as every sample passes. eventStart is a java.util.Date, which is
 * mutable, so a value held by an instance can change after construction and alter that instance's
 * equals and hashCode results. Two instances with the same id but any other differing field are
 * not equal, so deduplicating selections by id has to compare id directly.
 */
data class SelectionModel(
    val id: String,
    val marketLabel: String,
    val isSameGameParlay: Boolean,
    val selectionLabel: String,
    val selectionLabelOverride: String?,
    val sportId: String,
    val leagueId: String,
    val eventId: String,
    val marketId: String,
    val eventName: String,
    val teamName: String?,
    val teamLogoUrl: String?,
    val line: Double?,
    val participant: String,
    val socialShareId: String?,
    val socialShareOrigin: String?,
    val eventStart: Date?
) {
    // Sample selections
    companion object {
        /**
         * This is the only sample with sportId "8". Here teamName, teamLogoUrl and line are all
         * null and isSameGameParlay is false, so it covers a selection with no team data and no
         * numeric line.
         */
        fun mock0(): SelectionModel {
            // Nothing in this class parses id, marketId or eventId; they are kept as opaque
            // strings. In every sample participant is the empty string and socialShareId,
            // socialShareOrigin and eventStart are null.
            return SelectionModel(id="0QA161244558#1587954386_13L42133Q12055970Q2-1",
                marketLabel="Longest Regular Season Team Point Streak",
                isSameGameParlay=false,
                selectionLabel="Over 16.5 Games",
                selectionLabelOverride="Reg. Season Team Point Streak Special",
                sportId="8",
                leagueId="42133",
                eventId="fd49be20-c11f-41cc-7c9a-08db724c2a58",
                marketId="161244558",
                eventName="NHL 2023-24",
                teamName=null,
                teamLogoUrl=null,
                line=null,
                participant="",
                socialShareId=null,
                socialShareOrigin=null,
                eventStart=null)
        }

        /**
         * mock1 through mock7 all carry eventId "29437532", leagueId "94682" and sportId "2" with
         * isSameGameParlay true, so together they form a set of same-game picks on one event, each
         * with a distinct marketId and id.
         */
        fun mock1(): SelectionModel {
            // In this group teamName, teamLogoUrl and line are null. selectionLabel holds only a
            // short threshold such as "20+", and selectionLabelOverride carries the fuller text.
            return SelectionModel(id="0QA167309214#1622328335_13L94682Q1-1246583854Q20",
                marketLabel="Breanna Stewart Points",
                isSameGameParlay=true,
                selectionLabel="20+",
                selectionLabelOverride="Breanna Stewart 20+ Points",
                sportId="2",
                leagueId="94682",
                eventId="29437532",
                marketId="167309214",
                eventName="NY Liberty @ LV Aces",
                teamName = null,
                teamLogoUrl = null,
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * Shares selectionLabel "20+" with mock1 but has a different marketId and id, so the two
         * are not equal under the data class equals even though their labels match.
         */
        fun mock2(): SelectionModel {
            return SelectionModel(id="0QA167309225#1622328361_13L94682Q1-1246583854Q20",
                marketLabel="A'ja Wilson Points",
                isSameGameParlay=true,
                selectionLabel="20+",
                selectionLabelOverride="A'ja Wilson 20+ Points",
                sportId="2",
                leagueId="94682",
                eventId="29437532",
                marketId="167309225",
                eventName="NY Liberty @ LV Aces",
                teamName = null,
                teamLogoUrl = null,
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * Uses selectionLabel "15+", the same as mock4 and mock5, which share its eventId but
         * differ in marketId.
         */
        fun mock3(): SelectionModel {
            return SelectionModel(id="0QA167309233#1622328381_13L94682Q11139579384Q20",
                marketLabel="Jackie Young Points",
                isSameGameParlay=true,
                selectionLabel="15+",
                selectionLabelOverride="Jackie Young Points",
                sportId="2",
                leagueId="94682",
                eventId="29437532",
                marketId="167309233",
                eventName="NY Liberty @ LV Aces",
                teamName = null,
                teamLogoUrl = null,
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * Another sample on the shared event, again with line null, so any sum or comparison over
         * line across this group must handle null for every element.
         */
        fun mock4(): SelectionModel {
            return SelectionModel(id="0QA167309239#1622328441_13L94682Q11139579384Q20",
                marketLabel="Sabrina Ionescu Points",
                isSameGameParlay=true,
                selectionLabel="15+",
                selectionLabelOverride="Sabrina Ionescu 15+ Points",
                sportId="2",
                leagueId="94682",
                eventId="29437532",
                marketId="167309239",
                eventName="NY Liberty @ LV Aces",
                teamName = null,
                teamLogoUrl = null,
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * Same event and threshold label "15+" as mock3 and mock4; only the identifying strings
         * and descriptive labels differ, giving a case of repeated selectionLabel values within
         * one event.
         */
        fun mock5(): SelectionModel {
            return SelectionModel(id="0QA167309226#1622328416_13L94682Q11139579384Q20",
                marketLabel="Kelsey Plum Points",
                isSameGameParlay=true,
                selectionLabel="15+",
                selectionLabelOverride="Kelsey Plum 15+ Points",
                sportId="2",
                leagueId="94682",
                eventId="29437532",
                marketId="167309226",
                eventName="NY Liberty @ LV Aces",
                teamName = null,
                teamLogoUrl = null,
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * First of two samples in the group whose marketLabel names an assists market rather than
         * points, with selectionLabel "5+".
         */
        fun mock6(): SelectionModel {
            return SelectionModel(id="0QA167309264#1622328567_13L94682Q1-1787705633Q20",
                marketLabel="Courtney Vandersloot Assists",
                isSameGameParlay=true,
                selectionLabel="5+",
                selectionLabelOverride="Courtney Vandersloot 5+ Assists",
                sportId="2",
                leagueId="94682",
                eventId="29437532",
                marketId="167309264",
                eventName="NY Liberty @ LV Aces",
                teamName = null,
                teamLogoUrl = null,
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * Pairs with mock6, having the same selectionLabel "5+" and eventId but a distinct
         * marketId; this closes the seven-sample group.
         */
        fun mock7(): SelectionModel {
            return SelectionModel(id="0QA167309252#1622328513_13L94682Q1-1787705633Q20",
                marketLabel="Chelsea Gray Assists",
                isSameGameParlay=true,
                selectionLabel="5+",
                selectionLabelOverride="Chelsea Gray 5+ Assists",
                sportId="2",
                leagueId="94682",
                eventId="29437532",
                marketId="167309252",
                eventName="NY Liberty @ LV Aces",
                teamName = null,
                teamLogoUrl = null,
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * Spread sample with isSameGameParlay false and a negative line of -6.5, matching the sign
         * written in selectionLabelOverride. Here teamName equals selectionLabel.
         */
        fun mock8(): SelectionModel {
            // teamLogoUrl is a plain string; this class does not check that it is a well-formed
            // URL or that it resolves.
            return SelectionModel(id="0HC72238053N650_1",
                marketLabel="Spread Alternate (Home)",
                isSameGameParlay=false,
                selectionLabel="DET Lions",
                selectionLabelOverride="DET Lions -6.5 (vs CAR)",
                sportId="3",
                leagueId="88808",
                eventId="28867397",
                marketId="2_72238053",
                eventName="CAR Panthers @ DET Lions",
                teamName="DET Lions",
                teamLogoUrl = "https://assets.example/static/logos/teams/nfl/DET.png",
                line = -6.5,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * Counterpart to mock8 with a positive line. Kotlin renders the Double 5.0 as "5.0", while
         * the override text shows "+5", so turning line back into text needs its own sign and
         * decimal formatting to match.
         */
        fun mock9(): SelectionModel {
            return SelectionModel(id="0HC72237979P500_1",
                marketLabel="Spread Alternate (Home)",
                isSameGameParlay=false,
                selectionLabel="PIT Steelers",
                selectionLabelOverride="PIT Steelers +5 (vs BAL)",
                sportId="3",
                leagueId="88808",
                eventId="28867346",
                marketId="2_72237979",
                eventName="BAL Ravens @ PIT Steelers",
                teamName="PIT Steelers",
                teamLogoUrl = "https://assets.example/static/logos/teams/nfl/PIT.png",
                line = 5.0,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * Moneyline sample on eventId "28867278" with line null and isSameGameParlay false; mock11
         * and mock12 are on the same event.
         */
        fun mock10(): SelectionModel {
            // mock12 reuses marketId "1_70468001" with an id ending "_3" instead of "_1". The two
            // are therefore separate selections in one market and are unequal through id alone.
            return SelectionModel(id="0ML70468001_1",
                marketLabel="Moneyline (Home)",
                isSameGameParlay=false,
                selectionLabel="ATL Falcons",
                selectionLabelOverride="ATL Falcons to Win (vs HOU)",
                sportId="3",
                leagueId="88808",
                eventId="28867278",
                marketId="1_70468001",
                eventName="HOU Texans @ ATL Falcons",
                teamName="ATL Falcons",
                teamLogoUrl = "https://assets.example/static/logos/teams/nfl/ATL.png",
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * Same-game sample on the same event as mock10, with teamName and teamLogoUrl set but line
         * null, showing that team data and a numeric line vary independently.
         */
        fun mock11(): SelectionModel {
            return SelectionModel(id="0QA167575555#1623724009_13L88808Q1-30907452Q20",
                marketLabel="C.J. Stroud Alternate Passing Yards",
                isSameGameParlay=true,
                selectionLabel="200+",
                selectionLabelOverride="C.J. Stroud 200+ Pass Yards",
                sportId="3",
                leagueId="88808",
                eventId="28867278",
                marketId="167575555",
                eventName="HOU Texans @ ATL Falcons",
                teamName="HOU Texans",
                teamLogoUrl = "https://assets.example/static/logos/teams/nfl/HOU.png",
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * Same marketId as mock10 but isSameGameParlay true, so grouping samples by marketId
         * yields mixed flag values within one market.
         */
        fun mock12(): SelectionModel {
            return SelectionModel(id="0ML70468001_3",
                marketLabel="Moneyline (Away)",
                isSameGameParlay=true,
                selectionLabel="HOU Texans",
                selectionLabelOverride="HOU Texans to Win (@ ATL)",
                sportId="3",
                leagueId="88808",
                eventId="28867278",
                marketId="1_70468001",
                eventName="HOU Texans @ ATL Falcons",
                teamName="HOU Texans",
                teamLogoUrl = "https://assets.example/static/logos/teams/nfl/HOU.png",
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * mock13, mock14 and mock15 share eventId "28867548" and are all flagged isSameGameParlay
         * true. In this one, selectionLabel holds a person's name rather than a team or a
         * threshold.
         */
        fun mock13(): SelectionModel {
            return SelectionModel(id="0QA167566235#1623649706_13L88808Q11518098280Q20",
                marketLabel="Anytime TD Scorer (Anytime Scorer)",
                isSameGameParlay=true,
                selectionLabel="Anthony Richardson",
                selectionLabelOverride="Anthony Richardson to Score a TD",
                sportId="3",
                leagueId="88808",
                eventId="28867548",
                marketId="167566235",
                eventName="TEN Titans @ IND Colts",
                teamName="IND Colts",
                teamLogoUrl = "https://assets.example/static/logos/teams/nfl/IND.png",
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * Same event and teamName as mock13 with a distinct marketId, giving two same-game picks
         * tied to one team.
         */
        fun mock14(): SelectionModel {
            return SelectionModel(id="0QA167574443#1623720042_13L88808Q1-30907452Q20",
                marketLabel="Anthony Richardson Alternate Passing Yards",
                isSameGameParlay=true,
                selectionLabel="200+",
                selectionLabelOverride="Anthony Richardson 200+ Pass Yards",
                sportId="3",
                leagueId="88808",
                eventId="28867548",
                marketId="167574443",
                eventName="TEN Titans @ IND Colts",
                teamName="IND Colts",
                teamLogoUrl = "https://assets.example/static/logos/teams/nfl/IND.png",
                line = null,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }

        /**
         * The only same-game sample with a non-null line, 3.5, combining team data, a line and
         * isSameGameParlay true in one instance.
         */
        fun mock15(): SelectionModel {
            // selectionLabelOverride here is far longer than in any other sample, so it exercises
            // text that needs wrapping or truncation. The constructor enforces no length limit on
            // any string property.
            return SelectionModel(id="0HC72238090P350_1",
                marketLabel="Spread Alternate (Home)",
                isSameGameParlay=true,
                selectionLabel="IND Colts",
                selectionLabelOverride="IND Colts +3.5 (vs TEV) This is also a very long description that should be spanned over two lines if it is a single selection only and on and on and on",
                sportId="3",
                leagueId="88808",
                eventId="28867548",
                marketId="2_72238090",
                eventName="TEN Titans @ IND Colts",
                teamName="IND Colts",
                teamLogoUrl = "https://assets.example/static/logos/teams/nfl/IND.png",
                line = 3.5,
                participant="",
                socialShareId=null,
                socialShareOrigin = null,
                eventStart = null)
        }
    }
}
