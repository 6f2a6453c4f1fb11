/*
 * Holds another no-argument callback; invoking it has no effect.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

@JvmField
@Suppress("ktlint:standard:property-naming")
internal val ComposableSingletonsFavoritesTopBarKt3Lambda3: () -> Unit = { }
