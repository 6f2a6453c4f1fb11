package com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.payouttable

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.model.OddsFormatType
import com.jalvolia.xit.gaming.sportsbook.model.PayTable

/**
 * Dispatched by the async middleware once the provider returns a pay table.
 */
sealed interface PayTableActions : Action {
    /**
     * @param picksAmount will come in as a string from [BottomSheetActions.OpenPayTable] and
     * therefore converted to an int
     */
    data class LoadedPayTable(
        val picksAmount: String,
        val payTable: PayTable,
        val oddsFormatType: OddsFormatType,
        val currencyFormatter: CurrencyFormatProvider,
    ) : PayTableActions
}
