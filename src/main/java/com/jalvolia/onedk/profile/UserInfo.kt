/*
 * Groups a user's profile fields into one immutable value. Every field has a default, so a bare
 * UserInfo() gives empty strings, isLoggedIn false and SUCCESS status, and copy() changes
 * individual fields.
 */
package com.jalvolia.onedk.profile

data class UserInfo(
    val displayName: String = "",
    val userName: String = "",
    val avatarUrl: String = "",
    val userKey: String = "",
    val isLoggedIn: Boolean = false,
    val geolocationStatus: GeoLocationStatus = GeoLocationStatus.SUCCESS,
    val siteExperience: String = "",
    val brandPartnerName: String = "",
    val brandPartnerAssetURL: String = "",
    val responsibleGamingURL: String = "",
    val brandDisplayZone: String = "",
)
