/*
 * Names the five outright bet card samples; each keys one BetState in outrightCardStories.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

enum class MyBetsOutrightCardStories { OPEN, OPEN_CASH_OUT_LIVE, OPEN_EVENT_FINISHED, VOIDED, DEAD_HEAT }
