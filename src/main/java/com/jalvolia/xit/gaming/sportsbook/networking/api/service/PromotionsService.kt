package com.jalvolia.xit.gaming.sportsbook.networking.api.service

/**
 * Promotions (the Blitz domain). The promotions the screens show come from the host's
 * PromotionsProvider, so no call is made here yet.
 */
interface PromotionsService
