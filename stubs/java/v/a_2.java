// Stand-in for androidx.arch.core.util.Function under its obfuscated name v.a_2 (apply = apply_2), from its callers in InsetsListener.kt.
package v;

import androidx.arch.core.util.Function;

/** A function from one value to another; apply_2 is apply. */
public interface a_2 extends Function<Object, Object> {
    Object apply_2(Object input);

    @Override
    default Object apply(Object input) {
        return apply_2(input);
    }
}
