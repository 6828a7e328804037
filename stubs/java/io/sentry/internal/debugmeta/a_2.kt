// Stands in for Sentry's IDebugMetaLoader under its obfuscated name (g = loadDebugMeta).
package io.sentry.internal.debugmeta

import java.util.Properties

/** Loads the debug meta properties. */
interface a_2 {
    fun g(): List<Properties>?
}
