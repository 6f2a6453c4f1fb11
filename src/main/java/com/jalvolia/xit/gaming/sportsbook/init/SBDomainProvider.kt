package com.jalvolia.xit.gaming.sportsbook.init

interface SBDomainProvider {
    val wagerBaseUrl: String
    val scoutBaseUrl: String
    val shelbyBaseUrl: String
    val dugoutBaseUrl: String
    val fanaticBaseUrl: String
    val prePacksBaseUrl: String
    val schraderBaseUrl: String
    val apiBaseUrl: String
    val blurbsBaseUrl: String
    val sportsContentApiUrl: String
    val blitzBaseUrl: String
    val baseUrl: String

    /**
     * Only some base URLs have a segment list; shelby, api, blitz and base have none.
     */
    val wagerPrefixedPathSegments: List<String>
    val scoutPrefixedPathSegments: List<String>
    val dugoutPrefixedPathSegments: List<String>
    val fanaticPrefixedPathSegments: List<String>
    val prePacksPrefixedPathSegments: List<String>
    val schraderPrefixedPathSegments: List<String>
    val blurbsPrefixedPathSegments: List<String>
    val sportsContentPrefixedPathSegments: List<String>
}

/**
 * Gets the base url for static asset links (images/videos).
 *
 * This is the base URL with any trailing slashes removed, followed by "/static".
 *
 * For example, if the base url is "https://sportsbook.example/", this function will return
 * "https://sportsbook.example/static".
 *
 * @return The base url for static asset links (images/videos)
 */
val <T : SBDomainProvider> T.staticBaseUrl: String
    get() {
        return StringBuilder()
            .append(
                baseUrl
                    .dropLastWhile { it == '/' }
            )
            .append("/static")
            .toString()
    }
