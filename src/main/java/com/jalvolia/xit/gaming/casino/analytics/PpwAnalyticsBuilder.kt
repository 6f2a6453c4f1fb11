package com.jalvolia.xit.gaming.casino.analytics

import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps

/**
 * AnalyticsBuilder class to build PPW analytics events.
 */
object PpwAnalyticsBuilder {
    /**
     * Last position of card swiped
     */
    private var currentPosition = 0

    /**
     * List of cards to be displayed in the PPW
     */
    private var cardStack: List<String> = listOf()

    /**
     * Function to pass list of cards to be displayed in the PPW
     */
    fun setCardStack(cardStack: List<String>) {
        // Tap, info, init and swipe events read this stack when they are built, so set it before
        // building them. An empty stack gives an empty PPW_CARD_STACK string.
        this.cardStack = cardStack
    }

    /**
     * All PPW events share this one event name and are told apart by the PPW_EVENT_NAME extra
     * property.
     */
    private const val EVENT_NAME = "CasinoPersonalPromoWidget"

    /**
     * Sent as PPW_STYLE on every event built here.
     */
    private val style = "Thin"

    const val PPW_INIT_FAILURE_EVENT = "PPWInitFailure"

    const val PPW_TAP_EVENT = "PPWTap"

    const val PPW_INFO_EVENT = "PPWInfo"

    const val PPW_INIT = "PPWInit"

    const val PPW_REDEEM = "PPWRedeem"

    const val PPW_SWIPE = "PPWSwipe"

    const val PPW_CARD_STACK = "PpwCardsStack"

    const val PPW_CARD_NAME = "PpwCardName"

    const val PPW_EVENT_NAME = "PpwEventName"

    const val PPW_EVENT_CONTEXT = "PpwEventContext"

    const val PPW_PROMO_ID = "PPwPromoId"

    const val PPW_POSITION = "PpwPosition"

    const val PPW_STYLE = "PPWStyle"

    /**
     * Builds an OMNOM event to send the initialization failure analytics event.
     *
     * @param cardName The name of the card in the PPW
     * @param stackTrace The error stack trace
     * @param errorMessage The error message describing the initialization failure
     * @param context The context of where the failure occurred
     *
     * @return The built OMNOM event.
     */
    fun buildInitFailureEvent(
        cardName: String,
        stackTrace: String = "",
        errorMessage: String = "",
        context: String = ""
    ): OmnomEvent {
        val props = OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = EVENT_NAME)

        // Unlike tap and info events, the failure event carries no card stack or position.
        val extraProps = mapOf<String, Any>(
            PPW_EVENT_NAME to PPW_INIT_FAILURE_EVENT,
            PPW_CARD_NAME to cardName,
            PPW_EVENT_CONTEXT to context,
            "ExceptionMessage" to errorMessage,
            "StackTrace" to stackTrace,
            PPW_STYLE to style
        )

        return OmnomEvent(requiredFields = props, eventProps = extraProps)
    }

    /**
     * Builds an OMNOM event to send the tap analytics event.
     *
     * @param cardName The name of the card tapped in the PPW
     * @param context The context of the tap
     * @param props Additional properties to include in the event
     *
     * @return The built OMNOM event.
     */
    fun buildTapEvent(cardName: String, context: String = "", props: Map<String, Any> = emptyMap()): OmnomEvent {
        val requiredProps = OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = EVENT_NAME)

        // The position is whatever the last swipe stored, and it stays 0 until buildSwipeEvent is
        // called.
        val localProps = mapOf<String, Any>(
            PPW_EVENT_NAME to PPW_TAP_EVENT,
            PPW_CARD_NAME to cardName,
            PPW_CARD_STACK to cardStack.joinToString(),
            PPW_POSITION to currentPosition,
            PPW_EVENT_CONTEXT to context,
            PPW_STYLE to style
        )

        // With map plus, the right-hand map wins on a duplicate key, so caller props never
        // override the PPW fields set here.
        return OmnomEvent(requiredFields = requiredProps, eventProps = props + localProps)
    }

    /**
     * Builds an OMNOM event to send the Info Screen Displayed analytics event.
     *
     * @param cardName : name of the card that has shown the info screen
     * @param context : context of the info event
     *
     * @return The built OMNOM event.
     */
    fun buildInfoEvent(cardName: String, context: String = ""): OmnomEvent {
        val props = OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = EVENT_NAME)
        val extra
            = mapOf<String, Any>(
            PPW_EVENT_NAME to PPW_INFO_EVENT,
            PPW_CARD_NAME to cardName,
            PPW_CARD_STACK to cardStack.joinToString(),
            PPW_POSITION to currentPosition,
            PPW_EVENT_CONTEXT to context,
            PPW_STYLE to style
        )
        return OmnomEvent(requiredFields = props, eventProps = extra)
    }

    /**
     * Builds an OMNOM event to send the PPW initialization analytics event.
     *
     * @return The built OMNOM event.
     */
    fun buildInitEvent(): OmnomEvent {
        val event =  OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = EVENT_NAME)
        // Init always reports position 0 and the first card, or an empty name for an empty stack.
        // It leaves currentPosition unchanged.
        val extra
            = mapOf(
            PPW_EVENT_NAME to PPW_INIT,
            PPW_CARD_NAME to (cardStack.getOrNull(0) ?: ""),
            PPW_CARD_STACK to cardStack.joinToString(),
            PPW_POSITION to 0,
            PPW_STYLE to style
        )
        return OmnomEvent(requiredFields = event, eventProps = extra)
    }

    /**
     * Builds an OMNOM event to send the Swipe analytics event.
     *
     * @param newPosition : position of the PPW where swipe has happened
     *
     * @return The built OMNOM event.
     */
    fun buildSwipeEvent(newPosition: Int): OmnomEvent {
        // Stored first so this event and later tap and info events report the new position.
        // Out-of-range values are kept as given, and only the card name falls back to empty.
        this.currentPosition = newPosition
        val props = OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = EVENT_NAME)
        // For stack [A, B, C], newPosition 1 gives card name B, and 3 or -1 gives an empty name.
        val extra
            = mapOf(
            PPW_EVENT_NAME to PPW_SWIPE,
            PPW_CARD_NAME to if(currentPosition in cardStack.indices) cardStack[currentPosition] else "",
            PPW_CARD_STACK to cardStack.joinToString(),
            PPW_POSITION to currentPosition,
            PPW_STYLE to style
        )
        return OmnomEvent(requiredFields = props, eventProps = extra)
    }

    /**
     * Builds an OMNOM event to send the redeem promo clicked analytics event.
     *
     * @param promoId : promo Id of ppw card for which redeem is clicked
     *
     * @return The built OMNOM event.
     */
    fun redeemEvent(promoId: Long): OmnomEvent {
        val props =  OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = EVENT_NAME)
        // The context is fixed to "PPW" and no card name, stack or position is sent. The promo id
        // is carried as a Long.
        val extra = mapOf(
            PPW_EVENT_CONTEXT to "PPW",
            PPW_PROMO_ID to promoId,
            PPW_EVENT_NAME to PPW_REDEEM,
            PPW_STYLE to style
        )
        return OmnomEvent(requiredFields = props, eventProps = extra)
    }
}
