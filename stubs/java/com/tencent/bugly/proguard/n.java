// Stand-in for the Bugly crash-report SDK's stored usage record (com.tencent.bugly): one row of its
// t_sla table, as read by the app's inlined SLA reporting code (never reached).
package com.tencent.bugly.proguard;

public class n {
    /** Row id (event id + "-" + event type). */
    public String a;
    /** Event time in ms. */
    public long b;
    /** The upload message. */
    public String c;
}
