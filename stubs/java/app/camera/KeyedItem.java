// Stand-in for a library item ordered by its key (renamed app.camera.KeyedItem, library unidentified), from its callers in app/callbacks/SortComparator.kt.
package app.camera;

public interface KeyedItem {
    /** The key items are ordered by. */
    int getKey();
}
