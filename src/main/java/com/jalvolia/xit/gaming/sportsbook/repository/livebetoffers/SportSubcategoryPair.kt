/*
 * Pairs a display group id with a subcategory id, compared by value.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

data class SportSubcategoryPair(val displayGroupId: String, val subcategoryId: Int)
