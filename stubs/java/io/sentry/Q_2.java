// Stand-in for io.sentry.ILogger (R8-renamed; Sentry's obfuscated name).
package io.sentry;

public interface Q_2 {
}
