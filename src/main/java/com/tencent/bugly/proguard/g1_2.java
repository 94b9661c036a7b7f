package com.tencent.bugly.proguard;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;

import java.util.List;

/**
 * A merged class: the int given to the constructor picks its role. 15 is the PROD environment config
 * that EntryApplication builds. The same name is also the crash-report SDK's database (inlined in
 * BaseModuleInit.initBugly): g(Context, List) opens it once, and that instance has role
 * {@link #ROLE_CRASH_DB}.
 */
public final class g1_2 implements EnvironmentConfigInterface {
    /** Role of the crash-report database, which only g(Context, List) makes. */
    public static final int ROLE_CRASH_DB = -1;
    /** The table that saved records (type, name, value, time) go to. */
    public static final String RECORDS_TABLE = "records";

    private static g1_2 crashDb;

    public final int a;
    private SQLiteDatabase database;

    public g1_2(int i) {
        this.a = i;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.PROD;
    }

    /**
     * Opens the crash-report database on the first call and returns it. The modules keep no tables
     * of their own here.
     */
    public static synchronized g1_2 g(Context context, List<?> modules) {
        if (crashDb == null) {
            g1_2 db = new g1_2(ROLE_CRASH_DB);
            db.database = context.openOrCreateDatabase("crash_report.db", Context.MODE_PRIVATE, null);
            db.database.execSQL("CREATE TABLE IF NOT EXISTS " + RECORDS_TABLE
                    + " (type INTEGER, name TEXT, value BLOB, time INTEGER, PRIMARY KEY (type, name))");
            crashDb = db;
        }
        return crashDb;
    }

    /** Inserts a row into the table, replacing a row with the same key. Returns the row id. */
    public long c(String table, ContentValues values) {
        return database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
