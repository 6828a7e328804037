// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (renamed m2.f_2), from its callers in app/tasks2/SqliteOpenHelperFactory.kt.
package m2;

public interface f_2 {
}
