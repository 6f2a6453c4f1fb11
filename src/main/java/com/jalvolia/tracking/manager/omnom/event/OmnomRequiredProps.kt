/*
 * Builds the properties every OmnomEvent merges in: the type's key, the event time formatted in
 * the default zone and in UTC, and the name under the key its type selects.
 */
package com.jalvolia.tracking.manager.omnom.event

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 Required base properties not provided by the client.
 */
class OmnomRequiredProps(
    eventType: OmnomEventType,
    eventName: String,
    eventDateTime: Date = Date()
) : EventProps {

    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    /**
     * Clones the same pattern and sets its zone to UTC, so one instant yields both a local and a
     * UTC string.
     */
    private val dateFormatterUTC = dateFormatter.clone().apply {
        this as SimpleDateFormat
        timeZone = TimeZone.getTimeZone("UTC")
    } as SimpleDateFormat

    companion object {
        const val PROP_EVENT = "dk_etsdk_event"
        const val PROP_SCREEN = "dk_etsdk_screen"
        const val PROP_PAGE = "dk_etsdk_pageName"
        private const val PROP_DATETIME_UTC = "dk_etsdk_eventDateTime_UTC"
        private const val PROP_DATETIME = "dk_etsdk_eventDateTime"
        private const val PROP_TYPE = "dk_etsdk_type"
    }

    /**
     * For SCREEN, the name is stored under PROP_SCREEN.
     */
    override val props: Map<String, Any> = mapOf(
        PROP_TYPE to eventType.key,
        PROP_DATETIME to dateFormatter.format(eventDateTime),
        PROP_DATETIME_UTC to dateFormatterUTC.format(eventDateTime),
        eventType.eventNamePropKey to eventName
    )

}
