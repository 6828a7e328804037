// Stand-in for a renamed library gesture-listener argument (only passed along).
package gesture;

public interface GestureListener {
}
