/*
 * Final MapBase subclass that declares no members of its own.
 */
package util.scatter;

public final class EmptyHashMap extends MapBase {
}
