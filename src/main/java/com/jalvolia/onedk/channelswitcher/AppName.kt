/*
 * Lists the app channels and matches a string to one, ignoring case, with UNKNOWN as the fallback.
 */
package com.jalvolia.onedk.channelswitcher

enum class AppName {
  SB,
  DFS,
  CASINO,
  CASHPICKS,
  UNKNOWN;

  companion object {
    fun from(value: String): AppName {
      entries.forEach {
        if (it.name.equals(value, ignoreCase = true)) {
          return it
        }
      }

      return UNKNOWN
    }
  }
}
