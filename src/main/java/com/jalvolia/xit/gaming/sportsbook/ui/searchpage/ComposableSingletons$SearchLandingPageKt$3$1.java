/*
 * Serves as the reducer of the sample store built in ComposableSingletons$SearchLandingPageKt$3;
 * because every action gets back the same state object, dispatches cannot alter the sample data.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage;

import com.jalvolia.redux.Action;
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Reducer that leaves the state unchanged.
 */
final class ComposableSingletons$SearchLandingPageKt$3$1 extends Lambda implements Function2 {
    public static final ComposableSingletons$SearchLandingPageKt$3$1 INSTANCE = new ComposableSingletons$SearchLandingPageKt$3$1();

    ComposableSingletons$SearchLandingPageKt$3$1() {
        super(2);
    }

    @Override
    public Object invoke(Object state, Object action) {
        // An argument of the wrong type throws ClassCastException before the typed invoke runs.
        return invoke((SearchPageState) state, (Action) action);
    }

    public final SearchPageState invoke(SearchPageState state, Action action) {
        return state;
    }
}
