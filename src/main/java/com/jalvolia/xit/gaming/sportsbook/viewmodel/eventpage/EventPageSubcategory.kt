/*
 * Keys the expanded flags in EventPageState by category and subcategory id, and as a data class it
 * compares by value.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage

data class EventPageSubcategory(
    val categoryId: Int,
    val subcategoryId: Int
)
