// Stand-in for io.sentry.protocol.SdkVersion (R8-renamed; Sentry's obfuscated name).
package io.sentry.protocol;

public class q_2 {
}
