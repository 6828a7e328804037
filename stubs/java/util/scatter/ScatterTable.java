// Stand-in for an R8-merged androidx.collection initializer class (kind argument): the value a
// holder builds once when it initializes. No members are read from it.
package util.scatter;

public final class ScatterTable {
    public final int kind;

    public ScatterTable(int kind) {
        this.kind = kind;
    }
}
