// Stand-in for kotlinx SynchronizedObject (R8-merged with a kind argument): a plain lock object.
package app.sync;

public final class SyncLock {
    public final int kind;

    public SyncLock(int kind) {
        this.kind = kind;
    }
}
