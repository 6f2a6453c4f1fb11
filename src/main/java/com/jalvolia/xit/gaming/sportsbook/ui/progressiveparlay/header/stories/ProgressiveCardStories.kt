/*
 * Names each sample scenario for the progressive parlay header card, from loading through 0 to 20
 * picks; each constant keys exactly one header state in the stories map below.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header.stories

internal enum class ProgressiveCardStories {
    LOADING,
    LOADING_FOOTER_HIDDEN,
    LOADED_FOOTER_HIDDEN,
    PROGRESSIVE_OFF_0_PICK,
    PROGRESSIVE_OFF_1_PICK,
    PROGRESSIVE_OFF_2_PICKS,
    PROGRESSIVE_ON_3_PICKS,
    PROGRESSIVE_ON_4_PICKS,
    PROGRESSIVE_ON_5_PICKS,
    PROGRESSIVE_ON_6_PICKS,
    PROGRESSIVE_ON_7_PICKS,
    PROGRESSIVE_ON_8_PICKS,
    PROGRESSIVE_ON_9_PICKS,
    PROGRESSIVE_ON_10_PICKS,
    PROGRESSIVE_ON_11_PICKS,
    PROGRESSIVE_ON_12_PICKS,
    PROGRESSIVE_ON_20_PICKS,
}
