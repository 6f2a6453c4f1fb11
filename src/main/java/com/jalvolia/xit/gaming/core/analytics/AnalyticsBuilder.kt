package com.jalvolia.xit.gaming.core.analytics

import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps

/**
 * Builds Omnom TRACK events. ACTION, PAGE and STATE are public so callers can use them as keys in
 * the extra props map.
 */
object AnalyticsBuilder {
    const val ACTION = "Action"
    const val PAGE = "Page"
    private const val COMPONENT = "Component"
    private const val CONTEXT_TYPE = "ContextType"
    private const val TEXT = "Text"
    const val STATE = "State"

    private const val TAP_EVENT_NAME = "Tap"
    private const val API_EVENT_NAME = "BaseApiCall"
    private const val FRAME_RATE_EVENT_NAME = "PercentFramesDropped"

    /**
     * Builds an [OmnomEvent] for a tap interaction with the specified request parameters.
     *
     * This function creates a tap event using the provided tap event data, populating all necessary fields.
     *
     * @param component The ui component that was tapped
     * @param contextType The context that the user was when the event was tapped (e.g: visible view name etc.)
     * @param text The text displayed on the ui element that was tapped
     * @param props Additional datapoints to include in the event
     *
     * @return An [OmnomEvent] for a tap interaction.
     */
    fun buildTapEvent(
        component: String,
        contextType: String,
        text: String,
        props: Map<String, Any> = emptyMap()
    ): OmnomEvent {
        val requiredProps = OmnomRequiredProps(OmnomEventType.TRACK, TAP_EVENT_NAME)

        val baseMap = mapOf(
            COMPONENT to component,
            CONTEXT_TYPE to contextType,
            TEXT to text
        )

        // On a duplicate key the right-hand map wins. The Component, ContextType and Text
        // arguments therefore always override the same keys in props. For example, props of Text
        // to "a" with text "b" gives Text "b".
        val generatedProps = props + baseMap

        return OmnomEvent(requiredProps, generatedProps)
    }

    /**
     * Builds an [OmnomEvent] representing the data of an API call.
     *
     * This function constructs an [OmnomEvent] for an API call by using the provided API event data.
     *
     * @param props A map of properties representing the API call data.
     * @return An [OmnomEvent] representing the API call data.
     */
    fun buildApiEvent(props: Map<String, Any>): OmnomEvent {
        val requiredProps = OmnomRequiredProps(OmnomEventType.TRACK, API_EVENT_NAME)

        // Props are passed through as given, with no base keys added, so callers must supply every
        // datapoint themselves.
        return OmnomEvent(requiredProps, props)
    }

    /**
     * Builds an [OmnomEvent] representing the data of a frame rate analytic.
     *
     * This function constructs an [OmnomEvent] for a frame rate analytic by using the provided event data.
     *
     * @param props A map of properties representing the frame rate data.
     * @return An [OmnomEvent] representing the frame rate data.
     */
    fun buildFrameRateEvent(props: Map<String, Any>): OmnomEvent {
        // The event name says percent of frames dropped, but its value comes only from the props
        // the caller supplies.
        val requiredProps = OmnomRequiredProps(OmnomEventType.TRACK, FRAME_RATE_EVENT_NAME)

        return OmnomEvent(requiredProps, props)
    }
}
