// Stand-in for Play measurement's script value type (zzaq, obfuscated), from its callers in CompatUtils.kt.
package com.google.android.gms.internal.measurement;

/** A value of the measurement rule engine. */
public interface n {
    /** The undefined value. */
    n I = new n() {
        @Override
        public String toString() {
            return "undefined";
        }
    };

    /** The null value. */
    n J = new n() {
        @Override
        public String toString() {
            return "null";
        }
    };

    /** The empty string. */
    n P = new q_2("");
}
