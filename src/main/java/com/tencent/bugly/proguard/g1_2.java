package com.tencent.bugly.proguard;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;

import java.util.List;

/**
 * A merged class: the int given to the constructor picks its role. 15 is the PROD environment config
 * that EntryApplication builds. 5 is the image loader (Glide) that the widget editor's image picker
 * draws its gallery with (WidgetUtils.workerPool). The same name is also the crash-report SDK's database (inlined in
 * BaseModuleInit.initBugly): g(Context, List) opens it once, and that instance has role
 * {@link #ROLE_CRASH_DB}.
 */
public final class g1_2 implements EnvironmentConfigInterface, ImageEngine {
    /** Role of the crash-report database, which only g(Context, List) makes. */
    public static final int ROLE_CRASH_DB = -1;
    /** The table that saved records (type, name, value, time) go to. */
    public static final String RECORDS_TABLE = "records";
    /** The table of usage records waiting to be uploaded (id, time, upload message). */
    public static final String SLA_TABLE = "t_sla";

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
            db.database.execSQL("CREATE TABLE IF NOT EXISTS " + SLA_TABLE
                    + " (_id TEXT PRIMARY KEY, _tm INTEGER, _dt TEXT)");
            crashDb = db;
        }
        return crashDb;
    }

    /** The crash-report database, or null before g(Context, List) opened it. */
    public static synchronized g1_2 d() {
        return crashDb;
    }

    /** Deletes the table's rows that match where (an SQL condition); returns how many. */
    public int b(String table, String where) {
        return database.delete(table, where, null);
    }

    /** Inserts a row into the table, replacing a row with the same key. Returns the row id. */
    public long c(String table, ContentValues values) {
        return database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Role 5: loads a picked image (a path or a content:// URI string) into the view. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Role 5: loads a gallery cell's thumbnail, cropped to the cell. */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
