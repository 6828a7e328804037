// Stand-in for the R8-renamed lambdas s and e of Gson's com.google.gson.internal.ConstructorConstructor, from its
// callers in CallbackDispatcher.kt. It stands under another package so that it does not hide the real Gson class (served; Retrofit's
// converter uses it).
package gson.internal;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ConstructorConstructor {
    /** newDefaultConstructor: a new instance through the no-args constructor. */
    public static Object s(Constructor<?> constructor) {
        try {
            return constructor.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e.getCause());
        }
    }

    /** newUnsafeAllocator: a new instance made without a constructor. */
    public static Object e(Class<?> type) {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(type);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type, e);
        }
    }

    /** The collection constructors of Gson's newDefaultImplementationConstructor, by their obfuscated names. */
    public static Object p() {
        return new java.util.TreeSet<Object>();
    }

    public static Object c() {
        return new java.util.LinkedHashSet<Object>();
    }

    public static Object j() {
        return new java.util.ArrayDeque<Object>();
    }

    public static Object a() {
        return new java.util.ArrayList<Object>();
    }

    public static Object h() {
        return new java.util.concurrent.ConcurrentSkipListMap<Object, Object>();
    }
}
