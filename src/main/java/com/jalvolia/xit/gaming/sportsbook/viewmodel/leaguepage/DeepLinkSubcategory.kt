/*
 * Pairs a category id with a subcategory id as one value.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage

data class DeepLinkSubcategory(val categoryId: Int, val subcategoryId: Int)
