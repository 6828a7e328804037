/*
 * Single-method contract whose execute returns an untyped Object, so callers must cast the result.
 */
package app.task;

public interface Task {
    Object execute();
}
