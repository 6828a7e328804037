// Stand-in for kotlinx.serialization's JsonNames annotation (renamed q6.e), from its callers in app/aadhaar/ParamIndexBuilder.kt.
package q6;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e {
    /** The alternative names of the element. */
    String[] names();
}
