/*
 * Holds serializable user geolocation and site experience, set directly or copied from a
 * DKMobileBaseUserData.
 */
package com.jalvolia.mobilebase.contracts

import com.jalvolia.mobilebase.DKMobileBaseUserData

import java.io.Serializable

class UserData(
    val geolocation: String,
    val siteExperience: String
) : Serializable {
    companion object {
        const val serialVersionUID = 1L
    }
    /**
     * Copies both values from the host's user data.
     */
    constructor(userData: DKMobileBaseUserData) : this(
        geolocation = userData.geolocation,
        siteExperience = userData.siteExperience
    )
}
