package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.lifecycle.ViewModel

/**
 * Base of the view models behind each card of the personal promotions widget.
 */
abstract class PPWCardViewModel(val cardName: PPWCardName) : ViewModel()
