// Stand-in for Play measurement's rule-entity proto (obfuscated), from its callers in CompatUtils.kt.
package com.google.android.gms.internal.measurement;

import java.util.List;

/** One entity: a typed string, number, boolean, or a named statement over nested entities. */
public final class G1_2 {
    private final int type;
    private final String name;
    private final String string;
    private final Double number;
    private final Boolean bool;
    private final List<G1_2> statements;

    public G1_2(int type, String name, String string, Double number, Boolean bool, List<G1_2> statements) {
        this.type = type;
        this.name = name;
        this.string = string;
        this.number = number;
        this.bool = bool;
        this.statements = statements;
    }

    /** The type code. */
    public int x() {
        return type;
    }

    /** Whether a string is set. */
    public boolean r() {
        return string != null;
    }

    public String s() {
        return string == null ? "" : string;
    }

    /** Whether a number is set. */
    public boolean v() {
        return number != null;
    }

    public double w() {
        return number == null ? 0.0 : number;
    }

    /** Whether a boolean is set. */
    public boolean t() {
        return bool != null;
    }

    public boolean u() {
        return bool != null && bool;
    }

    /** The nested entities. */
    public List<G1_2> p() {
        // May be null here; a proto list getter never is.
        return statements;
    }

    /** The statement name. */
    public String q() {
        return name == null ? "" : name;
    }
}
