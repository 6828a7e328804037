// Stand-in for an R8-merged androidx.collection initializer class (kind argument): the value a
// holder builds once when it initializes. No members are read from it.
package util.scatter;

public final class ZeroSizeInit {
    public final int kind;

    public ZeroSizeInit(int kind) {
        this.kind = kind;
    }
}
