// Stand-in for io.sentry.protocol.DebugMeta (R8-renamed; Sentry's obfuscated name).
package io.sentry.protocol;

public class d_2 {
}
