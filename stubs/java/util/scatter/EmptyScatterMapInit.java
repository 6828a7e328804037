// Stand-in for an R8-merged androidx.collection initializer class (kind argument): the value a
// holder builds once when it initializes. No members are read from it.
package util.scatter;

public final class EmptyScatterMapInit {
    public final int kind;

    public EmptyScatterMapInit(int kind) {
        this.kind = kind;
    }
}
