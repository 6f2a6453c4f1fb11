/*
 * Holds six composable lambdas in one object, each taken from the content field of a matching
 * holder object. Every caller therefore gets the same instance.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSearchSportTabsKt {

    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSearchSportTabsKt1.content

    /**
     * This one has no LazyItemScope receiver, unlike the other five. It can therefore be called
     * outside a lazy list item.
     */
    internal val `lambda-2`: @Composable () -> Unit = ComposableSingletonsSearchSportTabsKt2.content

    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSearchSportTabsKt3.content

    internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSearchSportTabsKt4.content

    internal val `lambda-5`: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSearchSportTabsKt5.content

    /**
     * It shows SearchBackgroundSpacer as a lazy list item.
     */
    internal val `lambda-6`: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSearchSportTabsKt6.content
}
