/*
 * Wraps one same-game parlay for display and search. Its selections become label and market pairs,
 * and the odds string is chosen by the bet slip manager's odds format. The search check first
 * tries the parlay's event, then the labels and markets. Dependency injection runs in init before
 * the odds are read; if the injector is not ready, a default manager is used instead.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.sgp

import androidx.lifecycle.ViewModel
import com.jalvolia.xit.gaming.sportsbook.dagger.DaggerInjectorProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.OddsFormatType
import com.jalvolia.xit.gaming.sportsbook.model.SameGameParlay
import com.jalvolia.xit.gaming.sportsbook.model.SelectedSGP
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import javax.inject.Inject

class SameGameParlayViewModel(val sgp: SameGameParlay) : ViewModel() {

    /**
     * Each label is the selection name plus the points after a space when points are non-null. For
     * example, "Over" with points 2.5 gives "Over 2.5", and with null points gives just "Over".
     */
    val labelsAndMarkets: List<Pair<String, String>> = sgp.selections.map {
        Pair(
            "${it.selectionName}${it.points?.let { points -> " $points" }.orEmpty()}",
            it.marketName
        )
    }

    /**
     * Built on first access only, and stays null when the parlay carries no selected-SGP metadata.
     */
    val selectedSGP: SelectedSGP? by lazy {
        createSelectedSGP()
    }

    var odds: String?
    var isSuspended: Boolean

    @Inject
    lateinit var betSlipManager: BetSlipManager

    init {
        try {
            // This must run before the odds lookup below, because that lookup reads
            // betSlipManager.
            DaggerInjectorProvider.getInstance().inject(this)
        } catch (ex: UninitializedPropertyAccessException) {
            // The injector provider throws this when it was never set up, so a default manager
            // keeps construction from failing.
            betSlipManager = BetSlipManager.default()
        }

        // The format is read once here, so odds keep the format that was current when this view
        // model was built.
        odds = when (betSlipManager.oddsFormatType.value) {
            OddsFormatType.AmericanOdds -> sgp.oddsAmerican
            OddsFormatType.DecimalOdds -> sgp.oddsDecimal
            OddsFormatType.FractionalOdds -> sgp.oddsFractional
        }
        isSuspended = sgp.isSuspended
    }


    private fun createSelectedSGP(): SelectedSGP? {
        return sgp.selectedSGPMetadata?.let {
            SelectedSGP(it)
        }
    }

    fun doesEventMatchQuery(query: String): Boolean {
        // The event check comes first and returns early, so the labels and markets are scanned
        // only when the event does not match.
        if (with(Event) { sgp.event.doesEventMatchQuery(query) }) {
            return true
        }

        // Each label is searched together with its own market as a separate string. The query is
        // matched case-insensitively, and an empty query always matches.
        val searchableText = labelsAndMarkets.map {
            "${it.first} ${it.second}"
        }

        return searchableText.any {
            it.contains(query, true)
        }
    }
}
