/*
 * Holds optional strapline text, image URL and click handler, each wrapped in a LiveData holder
 * seeded from the matching constructor argument.
 */
package com.jalvolia.xit.gaming.sportsbook.model.archive

import androidx.lifecycle.MutableLiveData

data class StraplineModel(
    private val textInput: String? = null,
    private val imageUrlInput: String? = null,
    private val onClickInput: (() -> Unit)? = {}
) {
    val text: MutableLiveData<String?> = MutableLiveData(textInput)
    val imageUrl = MutableLiveData(imageUrlInput)
    // A null click input becomes a no-op lambda, so onClick starts out non-null.
    val onClick = MutableLiveData(onClickInput ?: {})
}
