/*
 * Holds a shared no-argument callback whose body is empty.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

@JvmField
@Suppress("ktlint:standard:property-naming")
internal val ComposableSingletonsFavoritesTopBarKt3Lambda2: () -> Unit = { }
