// Stand-in for io.sentry.Hint under its obfuscated name io.sentry.E_2 (getAs = b), from its callers in InsetsListener.kt.
package io.sentry;

/** An event's hint; hands on to the real Hint it wraps. */
public final class E_2 {
    /** The wrapped hint. */
    public final Hint hint;

    public E_2(Hint hint) {
        this.hint = hint;
    }

    /** getAs(name, type): the value kept under name if it is of that type, else null. */
    public <T> T b(Class<T> type, String name) {
        return hint.getAs(name, type);
    }
}
