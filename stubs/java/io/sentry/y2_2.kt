// Stands in for a Sentry internal type under its obfuscated name; no app job reaches the merged mode.
package io.sentry

/** A Sentry item. */
open class y2_2
