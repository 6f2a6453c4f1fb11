package com.jalvolia.mobilebase

/**
 * A JavaScript statement that a configured web view runs in every page it finishes loading.
 */
data class InjectableScript(
    val source: String,
)

/**
 * The scripts as one program, run in list order.
 */
fun List<InjectableScript>.concatenated(): String = joinToString(separator = ";\n") { it.source }
