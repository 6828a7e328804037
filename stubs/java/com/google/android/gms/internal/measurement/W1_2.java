// Stand-in for play-services-measurement's PhenotypeFlag (R8-renamed), from its callers in CallbackHolder.kt.
package com.google.android.gms.internal.measurement;

/** A flag made by a flag factory: its key, its default value and its value type (0 long, 1 boolean, 3 string). */
public class W1_2 {
    public final Object factory;
    public final String key;
    public final Object defaultValue;
    public final int type;

    public W1_2(Object factory, String key, Object defaultValue, int type) {
        this.factory = factory;
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }
}
