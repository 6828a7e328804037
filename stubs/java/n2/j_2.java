// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (renamed n2.j_2), from its callers in app/tasks2/SqliteOpenHelperFactory.kt.
package n2;

import android.content.Context;

/** Holds what the helper is built from; opens no database itself. */
public final class j_2 implements m2.f_2 {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public j_2(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
