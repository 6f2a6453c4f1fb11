package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.stories

import com.jalvolia.redux.Store
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableState

/**
 * The store the pay table previews read: every story's table, with three legs selected.
 */
fun payTablePreviewStore(): Store<PayTableState> = createStore(
    reducer = { state, _ -> state },
    initialState = PayTableState(selectedLegsAmount = 3, payTableList = payTableStoriesMap.values.toList()),
)
