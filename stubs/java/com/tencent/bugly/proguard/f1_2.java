// Stand-in for a Bugly crash-report SDK database write (com.tencent.bugly), as inlined into
// BaseModuleInit.initBugly: a task that saves one record (type, name, bytes) in the SDK's database.
package com.tencent.bugly.proguard;

import android.content.ContentValues;

public class f1_2 implements Runnable {
    private final g1_2 database;
    /** Record type. */
    public int b;
    /** Record name. */
    public String c;
    /** Record value. */
    public byte[] d;

    public f1_2(g1_2 database) {
        this.database = database;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("type", b);
        values.put("name", c);
        values.put("value", d);
        values.put("time", System.currentTimeMillis());
        database.c(g1_2.RECORDS_TABLE, values);
    }
}
