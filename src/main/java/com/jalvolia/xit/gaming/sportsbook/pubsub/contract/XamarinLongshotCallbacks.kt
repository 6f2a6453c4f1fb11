/*
 * Declares an empty interface, so implementing it requires no members at all.
 */
package com.jalvolia.xit.gaming.sportsbook.pubsub.contract

interface XamarinLongshotCallbacks
