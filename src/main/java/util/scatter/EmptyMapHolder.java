/*
 * Keeps one shared EmptyScatterMapInit built with argument 0 when the class loads.
 */
package util.scatter;

public abstract class EmptyMapHolder {
    public static final EmptyScatterMapInit EMPTY_MAP = new EmptyScatterMapInit(0);
}
