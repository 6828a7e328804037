// Stand-in for kotlinx.serialization's SerialDescriptor (renamed n6.d_2), from its callers in app/aadhaar/ParamIndexBuilder.kt.
package n6;

import java.lang.annotation.Annotation;
import java.util.List;

public interface d_2 {
    /** The kind (getKind). */
    Object c();

    /** The number of elements (getElementsCount). */
    int d();

    /** The name of an element (getElementName). */
    String e(int index);

    /** The annotations of an element (getElementAnnotations). */
    List<Annotation> h(int index);
}
