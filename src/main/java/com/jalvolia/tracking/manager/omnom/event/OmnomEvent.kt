package com.jalvolia.tracking.manager.omnom.event

import com.jalvolia.tracking.Event

/**
 Represents an OmNom event consisting of required base properties and user-defined properties.
 */
class OmnomEvent(
    requiredFields: OmnomRequiredProps,
    eventProps: Map<String, Any>
) : EventProps, Event {

    /**
     * On duplicate keys the right operand wins, so required props override user props with the
     * same key.
     */
    private val mergedProps = eventProps + requiredFields.props

    override val props: Map<String, Any>
        get() = mergedProps

}
