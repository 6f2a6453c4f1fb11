/*
 * Comparator ordering elements by ascending sortOrder taken from HasSortOrder; the generic T lets
 * it sort lists whose declared element type is not HasSortOrder.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.HasSortOrder
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

// Entries without a sort order are placed last.
internal class TopTabSortOrderComparator<T> : Comparator<T> {
    /**
     * Each element is cast to HasSortOrder?, so a non-null element of another type throws
     * ClassCastException; a null element or null sortOrder becomes Int.MAX_VALUE, e.g. 3 versus
     * missing compares 3 to Int.MAX_VALUE, negative, so 3 comes first.
     */
    override fun compare(first: T, second: T) =
        (first as HasSortOrder?)
            ?.sortOrder.orDefault(Int.MAX_VALUE)
            .compareTo(
                (second as HasSortOrder?)
                    ?.sortOrder.orDefault(Int.MAX_VALUE)
            )
}
