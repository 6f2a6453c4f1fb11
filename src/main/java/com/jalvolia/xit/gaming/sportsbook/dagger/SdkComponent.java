/*
 * Declares the singleton Dagger component that builds its object graph from CoreModule and
 * SdkModule and fills the fields of sportsbook views and view models. Callers obtain an
 * implementation of this interface and call the inject overload that matches the object's type.
 * Overloads are picked at compile time, so an object passed as a supertype is injected only with
 * that supertype's fields. getEnterpriseJwtManager hands out one binding directly instead of
 * through a field.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.core.dagger.CoreModule;
import com.jalvolia.xit.gaming.sportsbook.compat.BottomSheetView;
import com.jalvolia.xit.gaming.sportsbook.compat.EventPageView;
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesView;
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesWidgetAllSportsView;
import com.jalvolia.xit.gaming.sportsbook.compat.FavoritesWidgetMyAccountView;
import com.jalvolia.xit.gaming.sportsbook.compat.GamelinesView;
import com.jalvolia.xit.gaming.sportsbook.compat.LeaguePageView;
import com.jalvolia.xit.gaming.sportsbook.compat.LiveInGameView;
import com.jalvolia.xit.gaming.sportsbook.compat.MyBetsView;
import com.jalvolia.xit.gaming.sportsbook.compat.SearchPageView;
import com.jalvolia.xit.gaming.sportsbook.compat.TeamPageView;
import com.jalvolia.xit.gaming.sportsbook.compat.TestLiveInGameView;
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.common.SelectionsViewModel;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.sgp.SameGameParlayViewModel;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton scope ties bindings marked Singleton in the two modules to this component instance.
 * They are created once and shared by every object it injects.
 */
@Singleton
@Component(modules = {CoreModule.class, SdkModule.class})
public interface SdkComponent {

    void inject(MyBetsView view);

    void inject(GamelinesView view);

    void inject(EventPageView view);

    void inject(SearchPageView view);

    void inject(LeaguePageView view);

    void inject(FavoritesWidgetAllSportsView view);

    void inject(FavoritesWidgetMyAccountView view);

    void inject(FavoritesView view);

    void inject(BottomSheetView view);

    void inject(TeamPageView view);

    void inject(LiveInGameView view);

    // TestLiveInGameView has its own overload apart from LiveInGameView. Each type must be passed
    // to the overload for its own class to get its own fields filled.
    void inject(TestLiveInGameView view);

    // View models are injected from the same graph as the views, so they share any
    // singleton-scoped instances with them.
    void inject(SelectionsViewModel viewModel);

    void inject(OutcomeViewModel viewModel);

    void inject(SameGameParlayViewModel viewModel);

    // Provision method returning the graph's EnterpriseJwtManager. Repeated calls yield the same
    // instance only if that binding is singleton-scoped.
    EnterpriseJwtManager getEnterpriseJwtManager();
}
