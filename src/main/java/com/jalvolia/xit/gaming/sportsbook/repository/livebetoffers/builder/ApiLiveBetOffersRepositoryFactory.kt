/*
 * Builds live bet offer repositories from one shared set of dependencies. The factory keeps the
 * services, domain provider, channels and image provider it was constructed with. Each
 * buildRepository call passes that same set, plus the requested display group type, into a new
 * ApiLiveBetOffersRepository, so the repositories it returns share dependencies but not instances.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder

import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.ApiLiveBetOffersRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.DisplayGroupRequestType
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LiveBetOffersRepository

/**
 * Builds an [ApiLiveBetOffersRepository] (live or game lines) on the shared service and channels.
 */
class ApiLiveBetOffersRepositoryFactory(
    private val service: LiveBetOffersService,
    private val dkstaticService: DkstaticService,
    private val domainProvider: SBDomainProvider,
    private val offersChannel: OffersChannel,
    private val eventChannel: EventChannel,
    private val playerImageProvider: PlayerImageProvider,
) : LiveBetOffersRepositoryFactory {
    /**
     * Each call returns a new repository, and only displayGroupRequestType differs between calls.
     * The arguments are passed by position, so their order must stay in step with the
     * ApiLiveBetOffersRepository constructor's parameter order.
     */
    override fun buildRepository(displayGroupRequestType: DisplayGroupRequestType): LiveBetOffersRepository =
        ApiLiveBetOffersRepository(
            service,
            dkstaticService,
            domainProvider,
            offersChannel,
            eventChannel,
            playerImageProvider,
            displayGroupRequestType,
        )
}
