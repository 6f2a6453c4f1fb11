package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay

// The selected tab's id, parsed as the subcategory id; null when not loaded or out of range.
fun ProgressiveParlayViewState.getSelectedSubcategoryId(): Int? {
    return if (this is ProgressiveParlayViewState.Loaded && tabItems.lastIndex >= selectedSubcategoryIndex) {
        // A tab with a null id yields null rather than an error.
        tabItems[selectedSubcategoryIndex].id?.toInt()
    } else {
        null
    }
}
