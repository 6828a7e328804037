// Stand-in for a Sentry transport helper under its obfuscated name (no-arg), from its callers in CameraWrapper.kt.
package io.sentry.transport;

/** Made with no arguments (no member is called). */
public final class q_2 {
}
