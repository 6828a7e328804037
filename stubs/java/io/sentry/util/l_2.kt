// Stand-in for Sentry's UUIDStringUtils (obfuscated; not in the served Sentry 7.14), from its callers in
// CompatUtils.kt: b = toSentryIdString.
package io.sentry.util

import java.util.UUID

object l_2 {
    /** The id form of a UUID: its 32 hex digits without dashes. */
    @JvmStatic
    fun b(uuid: UUID): String = uuid.toString().replace("-", "")
}
