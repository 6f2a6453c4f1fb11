/*
 * Holds a label and a ScoutRepository in a ViewModel with no other members.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel

import androidx.lifecycle.ViewModel

import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.ScoutRepository

data class FavoritesViewModel(
    val label: String,
    private val scoutRepo: ScoutRepository,

) : ViewModel()
