/*
 * Sealed base; all direct subclasses must share this package and module.
 */
package com.jalvolia.longshot.contract.sportsdata.requests

sealed class SportsDataRequest : ISportsDataRequest
