package com.jalvolia.redux

/**
 * An Action is a contract which is ued to define State changes
 * to be implemented by the consumer of the API which is then can be passed
 * to the [Store.dispatch] call.
 */
interface Action
