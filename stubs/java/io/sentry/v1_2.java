// Stand-in for io.sentry.Sentry.OptionsConfiguration under its obfuscated name io.sentry.v1_2 (configure = b), from its callers in InsetsListener.kt.
package io.sentry;

/** Configures the options Sentry is started with; b is configure. */
public interface v1_2 extends Sentry.OptionsConfiguration<SentryOptions> {
    void b(SentryOptions options);

    @Override
    default void configure(SentryOptions options) {
        b(options);
    }
}
