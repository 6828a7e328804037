/*
 * Acts as an exception-handler context element that forwards an uncaught exception to the handler
 * returned by Thread's getUncaughtExceptionPreHandler, and only on Android versions before P. That
 * method is found by reflection on first use and cached in _preHandler, so later calls skip the
 * lookup. From P onward handleUncaught does nothing.
 */
package app.core;

import contexts.ExecutionContext;

import android.os.Build;

import errors.ExceptionHandlerKey;
import errors.ExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionForwarder extends contexts.ContextElementBase implements ExceptionHandler {
    // Holds itself until the lookup ran, then the found method or null
    private volatile Object _preHandler;

    public UncaughtExceptionForwarder() {
        super(ExceptionHandlerKey.INSTANCE);
        this._preHandler = this;
    }

    @Override
    public void handleUncaught(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // i stays 1 below API level P and becomes 0 from P onward, so the forwarding block runs
        // only on older versions.
        int i = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            i = 0;
        }
        Object invokeResult = null;
        Object preHandler = null;
        if (i != 0) {
            Object obj = this._preHandler;
            Method method;
            // While _preHandler still equals this, no lookup has run. After one, it holds the
            // Method or null, and a null result is cached as well, so a failed lookup is never
            // retried.
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                        declaredMethod = null;
                    }
                    method = declaredMethod;
                } catch (Throwable unused) {
                    method = null;
                }
                this._preHandler = method;
            }
            if (method != null) {
                invokeResult = method.invoke(null, new Object[0]);
            }
            // A null or non-handler result leaves preHandler null, and then the exception is not
            // forwarded.
            if (invokeResult instanceof Thread.UncaughtExceptionHandler) {
                preHandler = invokeResult;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
