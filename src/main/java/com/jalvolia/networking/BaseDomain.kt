package com.jalvolia.networking

/**
 * @param key The hostname without its ".com" suffix
 * @param domains An environment-keyed map of domains to replace
 * @param defaultQueryParams Functions that can be called to create default query params
 * @param defaultHeaders Functions that can be called to insert default headers
 * @param defaultPrefixedPathSegments Functions that can be called to provide default leading path segments
 */
data class BaseDomain(
    val key: String,
    val domains: Map<Environment, () -> String?>,
    val defaultQueryParams: BaseDomain.(Environment) -> List<NamedValue> = { emptyList() },
    val defaultHeaders: BaseDomain.(Environment) -> List<NamedValue> = { emptyList() },
    val defaultPrefixedPathSegments: BaseDomain.(Environment) -> List<String> = { emptyList() }
) {
    // Uses this environment's supplier first. If it is missing or returns null, retries with the
    // fallback, then the first configured environment. Throws when no domains exist or none can be
    // resolved.
    fun getCurrentDomain(environment: Environment): String {
        val currentEnv = domains[environment]

        return currentEnv?.invoke()
            ?: (environment.fallback ?: domains.keys.firstOrNull() ?: error("No domains have been provided!"))
                .let { if (it == environment) error("No domain could be resolved for $environment") else getCurrentDomain(it) }
    }
}
