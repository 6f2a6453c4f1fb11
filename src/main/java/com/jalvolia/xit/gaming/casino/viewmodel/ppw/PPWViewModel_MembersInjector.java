/*
 * Fills eleven dependency fields on a PPWViewModel that already exists, taking each value from its
 * own javax.inject Provider. The providers are captured once, through the constructor or create,
 * and every injectMembers call resolves all of them with get(). Each result goes to a matching
 * public static setter that writes straight into the view model's field. The static setters can
 * also be called alone to set a single field. The view model's fields must be visible from this
 * package for those direct writes to compile.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider;
import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider;
import com.jalvolia.xit.gaming.casino.init.PPWDailyRewardsProvider;
import com.jalvolia.xit.gaming.casino.init.PPWRefreshEventProvider;
import com.jalvolia.xit.gaming.casino.init.UserProvider;
import com.jalvolia.xit.gaming.casino.repository.dailyrewards.DailyRewardsRepository;
import com.jalvolia.xit.gaming.casino.repository.globalcasinocredits.GlobalCasinoCreditsRepository;
import com.jalvolia.xit.gaming.casino.repository.loyaltystatus.LoyaltyStatusRepository;
import com.jalvolia.xit.gaming.casino.repository.rolloverbonus.RolloverBonusRepository;
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Apart from the eleven providers the injector keeps no state, so one instance can inject any
 * number of PPWViewModel objects, one call each.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PPWViewModel_MembersInjector implements MembersInjector<PPWViewModel> {
  // The injector stores providers rather than values, so each injectMembers call asks them again.
  // Whether get() hands back a shared object or a new one depends on the binding behind each
  // Provider, not on this class.
  private final Provider<LoyaltyStatusRepository> loyaltyStatusRepositoryProvider;

  private final Provider<RolloverBonusRepository> rolloverBonusRepositoryProvider;

  private final Provider<CasinoCreditsProvider> casinoCreditsProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<PPWRefreshEventProvider> ppwRefreshEventProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DailyRewardsRepository> dailyRewardsRepositoryProvider;

  private final Provider<PPWDailyRewardsProvider> dailyRewardsProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<GlobalCasinoCreditsRepository> globalCasinoRepositoryProvider;

  private final Provider<BrandConfigProvider> brandConfigProvider;

  // Stores the providers in parameter order without checking for null. A null provider therefore
  // fails only later, with a NullPointerException, when injectMembers calls get() on it.
  public PPWViewModel_MembersInjector(
      Provider<LoyaltyStatusRepository> loyaltyStatusRepositoryProvider,
      Provider<RolloverBonusRepository> rolloverBonusRepositoryProvider,
      Provider<CasinoCreditsProvider> casinoCreditsProvider, Provider<UserProvider> userProvider,
      Provider<PPWRefreshEventProvider> ppwRefreshEventProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DailyRewardsRepository> dailyRewardsRepositoryProvider,
      Provider<PPWDailyRewardsProvider> dailyRewardsProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<GlobalCasinoCreditsRepository> globalCasinoRepositoryProvider,
      Provider<BrandConfigProvider> brandConfigProvider) {
    this.loyaltyStatusRepositoryProvider = loyaltyStatusRepositoryProvider;
    this.rolloverBonusRepositoryProvider = rolloverBonusRepositoryProvider;
    this.casinoCreditsProvider = casinoCreditsProvider;
    this.userProvider = userProvider;
    this.ppwRefreshEventProvider = ppwRefreshEventProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.dailyRewardsRepositoryProvider = dailyRewardsRepositoryProvider;
    this.dailyRewardsProvider = dailyRewardsProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.globalCasinoRepositoryProvider = globalCasinoRepositoryProvider;
    this.brandConfigProvider = brandConfigProvider;
  }

  // Does the same as the constructor, but the result is typed as the MembersInjector interface, so
  // callers depend only on injectMembers.
  public static MembersInjector<PPWViewModel> create(
      Provider<LoyaltyStatusRepository> loyaltyStatusRepositoryProvider,
      Provider<RolloverBonusRepository> rolloverBonusRepositoryProvider,
      Provider<CasinoCreditsProvider> casinoCreditsProvider, Provider<UserProvider> userProvider,
      Provider<PPWRefreshEventProvider> ppwRefreshEventProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DailyRewardsRepository> dailyRewardsRepositoryProvider,
      Provider<PPWDailyRewardsProvider> dailyRewardsProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<GlobalCasinoCreditsRepository> globalCasinoRepositoryProvider,
      Provider<BrandConfigProvider> brandConfigProvider) {
    return new PPWViewModel_MembersInjector(loyaltyStatusRepositoryProvider, rolloverBonusRepositoryProvider, casinoCreditsProvider, userProvider, ppwRefreshEventProvider, trackingCoordinatorProvider, dailyRewardsRepositoryProvider, dailyRewardsProvider, featureFlagProvider, globalCasinoRepositoryProvider, brandConfigProvider);
  }

  // Resolves and assigns the fields in a fixed order, from the loyalty status repository first to
  // the brand config provider last. Each get() runs just before its field is set. If one provider
  // throws, the fields earlier in the order are already written and the later ones keep their
  // previous values. Calling this again on the same view model overwrites every field with new
  // get() results.
  @Override
  public void injectMembers(PPWViewModel instance) {
    injectLoyaltyStatusRepository(instance, loyaltyStatusRepositoryProvider.get());
    injectRolloverBonusRepository(instance, rolloverBonusRepositoryProvider.get());
    injectCasinoCreditsProvider(instance, casinoCreditsProvider.get());
    injectUserProvider(instance, userProvider.get());
    injectPpwRefreshEventProvider(instance, ppwRefreshEventProvider.get());
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectDailyRewardsRepository(instance, dailyRewardsRepositoryProvider.get());
    injectDailyRewardsProvider(instance, dailyRewardsProvider.get());
    injectFeatureFlagProvider(instance, featureFlagProvider.get());
    injectGlobalCasinoRepository(instance, globalCasinoRepositoryProvider.get());
    injectBrandConfigProvider(instance, brandConfigProvider.get());
  }

  // Assigns the view model's field directly with no null check, so passing null leaves that field
  // null.
  public static void injectLoyaltyStatusRepository(PPWViewModel instance,
      LoyaltyStatusRepository loyaltyStatusRepository) {
    instance.loyaltyStatusRepository = loyaltyStatusRepository;
  }

  // Like the other setters, this is a single field write that can be called without an injector
  // instance.
  public static void injectRolloverBonusRepository(PPWViewModel instance,
      RolloverBonusRepository rolloverBonusRepository) {
    instance.rolloverBonusRepository = rolloverBonusRepository;
  }

  public static void injectCasinoCreditsProvider(PPWViewModel instance,
      CasinoCreditsProvider casinoCreditsProvider) {
    instance.casinoCreditsProvider = casinoCreditsProvider;
  }

  // Replaces any UserProvider already on the view model, because the assignment is unconditional.
  public static void injectUserProvider(PPWViewModel instance, UserProvider userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectPpwRefreshEventProvider(PPWViewModel instance,
      PPWRefreshEventProvider ppwRefreshEventProvider) {
    instance.ppwRefreshEventProvider = ppwRefreshEventProvider;
  }

  // The TrackingCoordinator passed here is the object that injectMembers got from
  // trackingCoordinatorProvider.
  public static void injectTrackingCoordinator(PPWViewModel instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectDailyRewardsRepository(PPWViewModel instance,
      DailyRewardsRepository dailyRewardsRepository) {
    instance.dailyRewardsRepository = dailyRewardsRepository;
  }

  // The PPWDailyRewardsProvider goes into the field named dailyRewardsProvider. The
  // DailyRewardsRepository has its own separate setter just above, so the two are never
  // interchanged.
  public static void injectDailyRewardsProvider(PPWViewModel instance,
      PPWDailyRewardsProvider dailyRewardsProvider) {
    instance.dailyRewardsProvider = dailyRewardsProvider;
  }

  public static void injectFeatureFlagProvider(PPWViewModel instance,
      FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }

  // The parameter type is GlobalCasinoCreditsRepository, but the target field is named
  // globalCasinoRepository.
  public static void injectGlobalCasinoRepository(PPWViewModel instance,
      GlobalCasinoCreditsRepository globalCasinoRepository) {
    instance.globalCasinoRepository = globalCasinoRepository;
  }

  // This is the last setter that injectMembers calls, so when it returns every field has been
  // written.
  public static void injectBrandConfigProvider(PPWViewModel instance,
      BrandConfigProvider brandConfigProvider) {
    instance.brandConfigProvider = brandConfigProvider;
  }
}
