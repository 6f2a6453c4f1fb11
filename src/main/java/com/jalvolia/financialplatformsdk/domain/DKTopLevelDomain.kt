/*
 * Maps each region to its top-level domain suffix, for example UK to "co.uk".
 */
package com.jalvolia.financialplatformsdk.domain

enum class DKTopLevelDomain(val tld: String) {
    US("com"),
    UK("co.uk")
}
