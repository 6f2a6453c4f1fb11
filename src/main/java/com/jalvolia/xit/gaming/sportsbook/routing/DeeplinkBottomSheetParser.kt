package com.jalvolia.xit.gaming.sportsbook.routing

object DeeplinkBottomSheetParser {
    private const val bottomSheetPageType = "bottom_sheet"

    private const val pageType = "pageType"
    private const val pageName = "pageName"
    fun getPageName(deepLink: String) =
        parseDeepLink(deepLink)?.get(pageName).orEmpty()

    /**
     * Null when the link doesn't match, otherwise only the query arguments.
     */
    fun getPageArguments(deeplink: String) =
        parseDeepLink(deeplink)?.filterNot { it.key == pageType || it.key == pageName }

    fun isValidBottomSheetDeeplink(deeplink: String) =
        getPageType(deeplink) == bottomSheetPageType

    private fun getPageType(deepLink: String) =
        parseDeepLink(deepLink)?.get(pageType).orEmpty()

    fun parseDeepLink(deepLink: String): Map<String, String>? {
        //First get the pageType
        val deeplinkMatch = Regex("dksb://sb/(\\w+)/(.+)")
            .find(deepLink) ?: return null // If no match, then return null at this point

        val (pageType, pageArguments) = deeplinkMatch.destructured
        //Now we need to get the page name and the arguments, which will be in the page arguments
        val queryPieces = pageArguments.split("?")
        // now get the page name, then look through the rest of the pieces for the arguments
        val pageName = queryPieces[0]
        val args = mutableMapOf<String, String>()
        // Only word characters count, so a value like "a.b" is cut to "a".
        val argMatches = Regex("(\\w+)=(\\w+)")
        // Every piece after the first "?" is scanned, and a repeated key keeps its last value.
        queryPieces.drop(1).flatMap { argMatches.findAll(it).map { it.value } } // Drop page name and flatten matches into a list
            .forEach { match -> args[match.split("=")[0]] = match.split("=")[1] } // builds the hashmap

        val resultParameters = mutableMapOf("pageType" to pageType, "pageName" to pageName)
        // Arguments are added last, so one named pageType or pageName replaces the parsed value.
        resultParameters.putAll(args)
        return resultParameters
    }
}
