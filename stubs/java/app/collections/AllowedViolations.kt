// Stand-in for a renamed androidx.fragment strict-mode holder (the empty allowed-violations map).
package app.collections

object AllowedViolations
