// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (renamed m2.d_2), from its callers in app/tasks2/SqliteOpenHelperFactory.kt.
package m2;

public final class d_2 {
    /** The database name. */
    public final String b;
    /** The open-helper callback. */
    public final Object c;

    public d_2(String name, Object callback) {
        this.b = name;
        this.c = callback;
    }
}
