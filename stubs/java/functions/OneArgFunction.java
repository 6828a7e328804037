// Stands in for kotlin.jvm.functions.Function1 under the renamed, raw name the code implements
// (functions., app.functions., app.function., app.core.OneArgFunction are this one type).
package functions;

import kotlin.jvm.functions.Function1;

/** A function of one argument, used raw (Object to Object). */
public interface OneArgFunction extends Function1<Object, Object> {
}
