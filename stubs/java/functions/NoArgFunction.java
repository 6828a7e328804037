// Stands in for kotlin.jvm.functions.Function0 under the renamed, raw name the code implements
// (functions. and app.functions.NoArgFunction are this one type).
package functions;

import kotlin.jvm.functions.Function0;

/** A function of no argument, used raw (returns Object). */
public interface NoArgFunction extends Function0<Object> {
}
