// Stand-in for io.sentry.protocol.SentryId (R8-renamed; Sentry's obfuscated name).
package io.sentry.protocol;

public class s_2 {
}
