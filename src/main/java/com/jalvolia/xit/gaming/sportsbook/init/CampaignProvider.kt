/*
 * Opens campaigns by string id and holds the progressive parlay tutorial's id.
 */
package com.jalvolia.xit.gaming.sportsbook.init

interface CampaignProvider {
    fun openCampaignForId(campaignId: String)

    companion object Companion {
        const val PROGRESSIVE_PARLAY_TUTORIAL_ID = "ProgressiveParlayTutorial"
    }
}
