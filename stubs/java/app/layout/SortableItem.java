// Stand-in for a library item ordered by weight then index (renamed app.layout.SortableItem, library unidentified), from its callers in app/callbacks/SortComparator.kt.
package app.layout;

public interface SortableItem {
    /** The first sort key. */
    int sortWeight();

    /** The second sort key, for equal weights. */
    int sortIndex();
}
