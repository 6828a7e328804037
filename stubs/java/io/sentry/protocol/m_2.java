// Stand-in for io.sentry.protocol.Request (R8-renamed; Sentry's obfuscated name).
package io.sentry.protocol;

public class m_2 {
}
