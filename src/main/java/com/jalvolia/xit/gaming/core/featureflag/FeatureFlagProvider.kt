/*
 * Declares the feature-flag lookup contract: callers pass one of the fixed FeatureFlag constants
 * and get back whether that flag is on.
 */
package com.jalvolia.xit.gaming.core.featureflag

interface FeatureFlagProvider {

    fun isEnabled(
        featureFlag: FeatureFlag
    ): Boolean

    /**
     * The set of flags is fixed at compile time, so a new flag needs a constant added here before
     * isEnabled can be asked about it.
     */
    enum class FeatureFlag {
        Global_Casino_Credits_Enabled,
        IsMoreBetsEnabled,
        SB_TeamPagesRosterTab_Enabled,
        SB_TeamPagesStatsTab_Enabled,
        SB_TeamPagesNewsTab_Enabled,
        SB_PlayerImages_Enabled,
        SB_SearchPageV2_Enabled,
        SB_IMG_Golf_Widget_League_Page_Enabled,
        SB_NativeEventPageBettingSplits_Enabled,
        SB_ContentCardImages_Enabled,
        SB_MerchandisingWidgetDSOrder_Enabled,
        SB_ProgressiveParlay_Enabled,
        SB_ProgressiveParlay_PayTable_Enabled,
        Casino_Leaderboards_Enabled,
        IsCasinoLeaderboardEnabled
    }
}
