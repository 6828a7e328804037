// Stand-in for the androidx.collection map base (renamed) that the empty map extends.
package util.scatter;

public class MapBase {
}
