// Stand-in for io.sentry.protocol.User (R8-renamed; Sentry's obfuscated name).
package io.sentry.protocol;

public class D_2 {
}
