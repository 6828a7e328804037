/*
 * Keeps one shared EmptyCollectionInit built with argument 0 when the class loads.
 */
package util.scatter;

public abstract class EmptyCollectionHolder {
    public static final EmptyCollectionInit EMPTY_COLLECTION = new EmptyCollectionInit(0);
}
